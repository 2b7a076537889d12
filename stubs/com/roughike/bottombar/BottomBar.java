/*
 * Stand-in for the BottomBar library (com.roughike.bottombar), which Maven Central does not serve:
 * a bar whose tabs are its child views, with the members the app calls.
 */
package com.roughike.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Each child view is a tab, known by its id. A tap asks the interceptor, then selects the tab and
 * tells the listener; the selected tab is marked with View.setSelected.
 */
public class BottomBar extends LinearLayout {
    private int currentTabId = View.NO_ID;
    private OnTabSelectListener onTabSelectListener;
    private TabSelectionInterceptor tabSelectionInterceptor;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setOnClickListener(v -> onTabClick(v.getId()));
        }
        if (currentTabId == View.NO_ID && getChildCount() > 0) {
            showSelected(getChildAt(0).getId());
        }
    }

    public void setDefaultTab(int tabId) {
        showSelected(tabId);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        onTabSelectListener = listener;
        if (listener != null && currentTabId != View.NO_ID) {
            listener.onTabSelected(currentTabId);
        }
    }

    public void setTabSelectionInterceptor(TabSelectionInterceptor interceptor) {
        tabSelectionInterceptor = interceptor;
    }

    /**
     * Tapping the selected tab fires onTabSelected again here; the library sends that tap to a
     * reselect listener.
     */
    private void onTabClick(int tabId) {
        if (tabSelectionInterceptor != null
                && tabSelectionInterceptor.shouldInterceptTabSelection(currentTabId, tabId)) {
            return;
        }
        showSelected(tabId);
        if (onTabSelectListener != null) {
            onTabSelectListener.onTabSelected(tabId);
        }
    }

    private void showSelected(int tabId) {
        currentTabId = tabId;
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setSelected(tab.getId() == tabId);
        }
    }
}
