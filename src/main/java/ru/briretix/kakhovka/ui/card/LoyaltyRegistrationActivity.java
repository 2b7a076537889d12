/*
 * Runs a two-step loyalty card registration screen. The first tap checks the annotated phone and
 * name fields with a Saripaar Validator, asks LoyaltyCardService to send a code to the phone,
 * locks those inputs and reveals the code field and register button. The second tap sends phone,
 * name and code and finishes with SUCCESS if the service reports success. Views are bound and
 * services injected in onCreate, so no click handler may run before it. A 30 second task scheduled
 * on the injected executor later swaps the request button back in, and onDestroy cancels it.
 */
package ru.briretix.kakhovka.ui.card;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Pattern;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import ru.briretix.kakhovka.KhvkApplication;
import ru.briretix.kakhovka.R;
import ru.briretix.kakhovka.service.card5.LoyaltyCardService;

public class LoyaltyRegistrationActivity extends android.support.v7.app.AppCompatActivity {
    /**
     * A result code distinct from both RESULT_OK (-1) and RESULT_CANCELED (0).
     */
    public static final int FAIL = 2;
    public static final int SUCCESS = RESULT_OK;
    /**
     * Set by the application component in onCreate, after the views are bound.
     */
    @Inject
    LoyaltyCardService loyaltyCardService;
    @Inject
    ScheduledExecutorService scheduledExecutorService;
    @BindView(R.id.loyalty_registration_request_code_button)
    View requestCodeButton;
    /**
     * The phone must be 7 and ten more digits, so it parses as a long. For example,
     * "79001234567" becomes 79001234567L.
     */
    @NotEmpty(message = "Телефон не может пустым")
    @Pattern(message = "Неверный формат номера телефона. Ожидается 7...", regex = "^7[0-9]{10}")
    @BindView(R.id.loyalty_registration_phone)
    EditText phoneNumber;
    @NotEmpty(message = "Имя не может быть пустым")
    @BindView(R.id.loyalty_registration_name)
    EditText name;
    @NotEmpty(message = "Проверочный код не может быть пустым")
    @BindView(R.id.loyalty_registration_auth_code)
    EditText authCode;
    @BindView(R.id.loyalty_registration_register_button)
    View registerButton;
    @BindView(R.id.loyalty_registration_login_progress)
    ProgressBar progressBar;

    /**
     * Only these three views are enabled and disabled together; the code field and register button
     * are switched by visibility instead.
     */
    @BindViews({R.id.loyalty_registration_request_code_button, R.id.loyalty_registration_name, R.id.loyalty_registration_phone})
    List<View> formElements;

    private Validator validator;
    /**
     * Holds the most recently scheduled reset; it stays null until the first successful
     * validation, hence the null check in onDestroy.
     */
    private ScheduledFuture<?> requestCodeTimer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel(false) stops a pending reset but does not interrupt one already running; without
        // it the task could touch this screen's views after it is gone.
        if (requestCodeTimer != null) {
            requestCodeTimer.cancel(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loyalty_registration);
        ButterKnife.bind(this);
        KhvkApplication.getAppComponent().inject(this);
        // The validator checks the annotated fields of this activity and reports the outcome to
        // ValidationListener, so it needs the bound views.
        validator = new Validator(this);
        validator.setValidationListener(new ValidationListener());
    }

    @OnClick(R.id.loyalty_registration_request_code_button)
    public void requestSmsCodeClick(Button button) {
        validator.validate();
    }

    private void setInputFormElementsEnable(boolean enable) {
        ButterKnife.apply(formElements, (view, index) -> view.setEnabled(enable));
    }

    @OnClick(R.id.loyalty_registration_register_button)
    public void loginClick(Button button) {
        // There is no validation here; parsing relies on the request step having validated the
        // phone and disabled its field. A non-numeric value would throw NumberFormatException.
        long phone = Long.valueOf(phoneNumber.getText().toString());
        loyaltyCardService.registration(phone, name.getText().toString(), authCode.getText().toString(),
                () -> {
                    // The result code is SUCCESS (RESULT_OK). Finishing returns the user to the caller.
                    setResult(SUCCESS);
                    finish();
                }, () -> {
                    Toast.makeText(LoyaltyRegistrationActivity.this,
                            "Не удалось войти", Toast.LENGTH_LONG).show();
                });
    }

    /**
     * Non-static so that it can reach the activity's views and services directly.
     */
    class ValidationListener implements Validator.ValidationListener {
        @Override
        public void onValidationSucceeded() {
            long phone = Long.valueOf(phoneNumber.getText().toString());
            loyaltyCardService.requestCode(phone, () -> Toast.makeText(this.getActivity(),
                    "Код отправлен", Toast.LENGTH_LONG).show(), () -> Toast.makeText(this.getActivity(),
                    "Не удалось отправить код", Toast.LENGTH_LONG).show());
            // After a code request the name and phone stay locked. Nothing in this class enables
            // them again; the 30 second timer enables only the request button.
            setInputFormElementsEnable(false);
            registerButton.setVisibility(View.VISIBLE);
            authCode.setVisibility(View.VISIBLE);
            // After 30 seconds the request button returns, enabled, and the code entry is hidden,
            // so the user can request a new code. The timer runs off the UI thread, so the view
            // changes are posted back to it; it is cancelled when the screen is destroyed.
            requestCodeTimer = scheduledExecutorService.schedule(() -> {
                getActivity().runOnUiThread(() -> {
                    getActivity().requestCodeButton.setEnabled(true);
                    getActivity().requestCodeButton.setVisibility(View.VISIBLE);
                    getActivity().registerButton.setVisibility(View.GONE);
                    getActivity().authCode.setVisibility(View.GONE);
                });
            }, 30, TimeUnit.SECONDS);
            // The request button is now both disabled and hidden, which is why the timer has to
            // restore both states.
            requestCodeButton.setVisibility(View.GONE);
        }

        @Override
        public void onValidationFailed(List<ValidationError> errors) {
            for (ValidationError error : errors) {
                View view = error.getView();
                // The collated message joins the messages of every rule the view failed, so an
                // empty phone can show both the empty and the format message.
                String message = error.getCollatedErrorMessage(LoyaltyRegistrationActivity.this);
                // Display error messages
                if (view instanceof EditText) {
                    ((EditText) view).setError(message);
                } else {
                    Toast.makeText(LoyaltyRegistrationActivity.this, message, Toast.LENGTH_LONG).show();
                }
            }
        }

        /**
         * Inside the lambdas above, "this" is the listener, not the activity, so this helper is
         * how they get the activity as a Context and reach its views.
         */
        private LoyaltyRegistrationActivity getActivity() {
            return LoyaltyRegistrationActivity.this;
        }
    }
}
