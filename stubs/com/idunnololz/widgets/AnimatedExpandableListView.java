/*
 * Stand-in for AnimatedExpandableListView (com.idunnololz.widgets), which was never published: an
 * ExpandableListView with the members the app calls. Groups open and close without the
 * library's height animation.
 */
package com.idunnololz.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

import ru.briretix.kakhovka.utils.ScrollPositionState;

public class AnimatedExpandableListView extends ExpandableListView {
    private AnimatedExpandableListAdapter adapter;

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        this.adapter = (AnimatedExpandableListAdapter) adapter;
    }

    /**
     * The adapter last set, or null before the first one.
     */
    public AnimatedExpandableListAdapter getExpandableAdapter() {
        return adapter;
    }

    public boolean expandGroupWithAnimation(int groupPosition) {
        return expandGroup(groupPosition);
    }

    public boolean collapseGroupWithAnimation(int groupPosition) {
        return collapseGroup(groupPosition);
    }

    public void expandGroupAll() {
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            expandGroup(i);
        }
    }

    public List<Integer> getExpandedGroups() {
        List<Integer> expanded = new ArrayList<>();
        int groupCount = adapter == null ? 0 : adapter.getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            if (isGroupExpanded(i)) {
                expanded.add(i);
            }
        }
        return expanded;
    }

    /**
     * The first visible position and how far its top lies below the list's top padding.
     */
    public ScrollPositionState getScrollPosition() {
        View first = getChildAt(0);
        int top = first == null ? 0 : first.getTop() - getPaddingTop();
        return new ScrollPositionState(getFirstVisiblePosition(), top);
    }

    public abstract static class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {

        public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild,
                                              View convertView, ViewGroup parent);

        public abstract int getRealChildrenCount(int groupPosition);

        @Override
        public final View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                                       View convertView, ViewGroup parent) {
            return getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
        }

        @Override
        public final int getChildrenCount(int groupPosition) {
            return getRealChildrenCount(groupPosition);
        }
    }
}
