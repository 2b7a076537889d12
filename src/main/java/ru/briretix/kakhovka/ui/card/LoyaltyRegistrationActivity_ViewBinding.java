/*
 * ButterKnife binding for the registration activity. The constructor finds each view by id, fills
 * the activity's bound fields, attaches debounced click listeners that call requestSmsCodeClick
 * and loginClick, and builds the formElements list. unbind clears those fields and detaches the
 * listeners, and can run only once per binding.
 */
package ru.briretix.kakhovka.ui.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.briretix.kakhovka.R;

public class LoyaltyRegistrationActivity_ViewBinding implements Unbinder {
    private LoyaltyRegistrationActivity target;

    /**
     * The clickable views are kept here so that unbind can remove their listeners after the
     * activity's fields are cleared.
     */
    private View view2131230860;

    private View view2131230859;

    @UiThread
    public LoyaltyRegistrationActivity_ViewBinding(LoyaltyRegistrationActivity target) {
        // Using the decor view as the source lets ids anywhere in the activity's window be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoyaltyRegistrationActivity_ViewBinding(final LoyaltyRegistrationActivity target,
                                                   View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id, and the message names the field and
        // method that needed it.
        view = Utils.findRequiredView(source, R.id.loyalty_registration_request_code_button, "field 'requestCodeButton' and method 'requestSmsCodeClick'");
        target.requestCodeButton = view;
        view2131230860 = view;
        // The debouncing listener filters out rapid repeated clicks, so one tap does not start two
        // code requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam casts the clicked view to Button for the handler's parameter and
                // throws if the layout's view is not a Button.
                target.requestSmsCodeClick(Utils.castParam(p0, "doClick", 0, "requestSmsCodeClick", 0, Button.class));
            }
        });
        target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.loyalty_registration_phone, "field 'phoneNumber'", EditText.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.loyalty_registration_name, "field 'name'", EditText.class);
        target.authCode = Utils.findRequiredViewAsType(source, R.id.loyalty_registration_auth_code, "field 'authCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.loyalty_registration_register_button, "field 'registerButton' and method 'loginClick'");
        target.registerButton = view;
        view2131230859 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.loginClick(Utils.castParam(p0, "doClick", 0, "loginClick", 0, Button.class));
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.loyalty_registration_login_progress, "field 'progressBar'", ProgressBar.class);
        // The request button is looked up again, so the same view is both requestCodeButton and
        // the first element of formElements.
        target.formElements = Utils.listOf(
                Utils.findRequiredView(source, R.id.loyalty_registration_request_code_button, "field 'formElements'"), 
                Utils.findRequiredView(source, R.id.loyalty_registration_name, "field 'formElements'"), 
                Utils.findRequiredView(source, R.id.loyalty_registration_phone, "field 'formElements'"));
    }

    @Override
    @CallSuper
    public void unbind() {
        LoyaltyRegistrationActivity target = this.target;
        // A second unbind fails here instead of hitting null fields further down.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.requestCodeButton = null;
        target.phoneNumber = null;
        target.name = null;
        target.authCode = null;
        target.registerButton = null;
        target.progressBar = null;
        target.formElements = null;

        // Removing the listeners drops the anonymous classes that hold the target, so the views
        // stop referencing the activity.
        view2131230860.setOnClickListener(null);
        view2131230860 = null;
        view2131230859.setOnClickListener(null);
        view2131230859 = null;
    }
}
