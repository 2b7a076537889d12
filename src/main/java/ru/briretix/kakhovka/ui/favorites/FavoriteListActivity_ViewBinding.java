/*
 * Finds the required expandable list view by its id and assigns it to the activity's field, then
 * clears the field again on unbind.
 */
package ru.briretix.kakhovka.ui.favorites;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.idunnololz.widgets.AnimatedExpandableListView;

import ru.briretix.kakhovka.R;

public class FavoriteListActivity_ViewBinding implements Unbinder {
  private FavoriteListActivity target;

  @UiThread
  public FavoriteListActivity_ViewBinding(FavoriteListActivity target) {
    // Without an explicit source view, the search starts from the window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavoriteListActivity_ViewBinding(FavoriteListActivity target, View source) {
    this.target = target;

    target.nomenclatureExpandableList = Utils.findRequiredViewAsType(source, R.id.menu_list, "field 'nomenclatureExpandableList'", AnimatedExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteListActivity target = this.target;
    // A second unbind finds the target already cleared and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nomenclatureExpandableList = null;
  }
}
