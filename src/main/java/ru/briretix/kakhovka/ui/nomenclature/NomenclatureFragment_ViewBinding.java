/*
 * Connects the fragment's four view fields to views in the inflated layout and wires the favorites
 * button click to onFavoriteClick. The constructor looks up each id in source, checks its type and
 * throws if a required view is missing. unbind clears all of it exactly once.
 */
package ru.briretix.kakhovka.ui.nomenclature;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.idunnololz.widgets.AnimatedExpandableListView;

import ru.briretix.kakhovka.R;
import ru.briretix.kakhovka.ui.favorites.FavoritesActionBarButton;

public class NomenclatureFragment_ViewBinding implements Unbinder {
  private NomenclatureFragment target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View view2131230964;

  @UiThread
  public NomenclatureFragment_ViewBinding(final NomenclatureFragment target, View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.menu_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_favorites_button, "field 'favoritesActionBarButton' and method 'onFavoriteClick'");
    target.favoritesActionBarButton = Utils.castView(view, R.id.toolbar_favorites_button, "field 'favoritesActionBarButton'", FavoritesActionBarButton.class);
    view2131230964 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap starts the
    // favorites screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteClick();
      }
    });
    target.nomenclatureExpandebleList = Utils.findRequiredViewAsType(source, R.id.menu_list, "field 'nomenclatureExpandebleList'", AnimatedExpandableListView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NomenclatureFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.favoritesActionBarButton = null;
    target.nomenclatureExpandebleList = null;
    target.toolbarTitle = null;

    view2131230964.setOnClickListener(null);
    view2131230964 = null;
  }
}
