/*
 * Looks up the three bound views of PromoActivity and assigns them to its fields, and clears them
 * again on unbind. The single-argument constructor searches the window's decor view, so the
 * content view must be set before binding.
 */
package ru.briretix.kakhovka.ui.promo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.viewpagerindicator.CirclePageIndicator;

import ru.briretix.kakhovka.R;
import ru.briretix.kakhovka.ui.promo.util.DragToDismissViewPager;

public class PromoActivity_ViewBinding implements Unbinder {
  private PromoActivity target;

  @UiThread
  public PromoActivity_ViewBinding(PromoActivity target) {
    // The decor view contains the whole window, so every view set by setContentView can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromoActivity_ViewBinding(PromoActivity target, View source) {
    this.target = target;

    // A required lookup fails immediately if the id is missing or the view is not of the given
    // type, instead of leaving the field null.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", DragToDismissViewPager.class);
    target.animatedLayout = Utils.findRequiredViewAsType(source, R.id.animated_activity_layout, "field 'animatedLayout'", ViewGroup.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoActivity target = this.target;
    // Fails fast on a second unbind, because the target reference was dropped by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are nulled, so the binding does not keep the activity reachable.
    this.target = null;

    target.viewPager = null;
    target.animatedLayout = null;
    target.indicator = null;
  }
}
