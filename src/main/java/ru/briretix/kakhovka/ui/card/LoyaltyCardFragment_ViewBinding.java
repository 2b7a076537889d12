/*
 * Links LoyaltyCardFragment's view fields and click handlers to views in an inflated layout, and
 * undoes that link on unbind. The constructor looks up each id in source and fails if a required
 * view is absent. The two clickable views get debouncing listeners that call the fragment's
 * handlers. unbind clears the fields and listeners, and may run only once.
 */
package ru.briretix.kakhovka.ui.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.briretix.kakhovka.R;

public class LoyaltyCardFragment_ViewBinding implements Unbinder {
  private LoyaltyCardFragment target;

  /**
   * Kept separately so that unbind can still remove the click listener after the fragment's own
   * field has been nulled.
   */
  private View activationButtonView;

  private View updateButtonView;

  @UiThread
  public LoyaltyCardFragment_ViewBinding(final LoyaltyCardFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.loyalty_card_activate_button, "field 'activationButton' and method 'onActivationButtonClick'");
    target.activationButton = view;
    activationButtonView = view;
    // Debouncing drops clicks that arrive in quick succession, so a double tap opens a single
    // registration screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onActivationButtonClick();
      }
    });
    target.balanceView = Utils.findRequiredViewAsType(source, R.id.loyalty_card_balance_value, "field 'balanceView'", TextView.class);
    target.cardFrame = Utils.findRequiredView(source, R.id.loyalty_card_card_frame, "field 'cardFrame'");
    target.welcomeFrame = Utils.findRequiredView(source, R.id.loyalty_card_welcome_frame, "field 'welcomeFrame'");
    view = Utils.findRequiredView(source, R.id.loyalty_card_update_button, "field 'updateButton' and method 'onRefreshButtonClick'");
    target.updateButton = view;
    updateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRefreshButtonClick();
      }
    });
    target.updateProgress = Utils.findRequiredView(source, R.id.loyalty_card_update_progress, "field 'updateProgress'");
    target.cardCode = Utils.findRequiredViewAsType(source, R.id.loyalty_card_code, "field 'cardCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoyaltyCardFragment target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activationButton = null;
    target.balanceView = null;
    target.cardFrame = null;
    target.welcomeFrame = null;
    target.updateButton = null;
    target.updateProgress = null;
    target.cardCode = null;

    activationButtonView.setOnClickListener(null);
    activationButtonView = null;
    updateButtonView.setOnClickListener(null);
    updateButtonView = null;
  }
}
