/*
 * Runs the loyalty card flow through the UI against the CafeBackend server. The card tab shows a
 * welcome frame, and registration requests a code. A wrong code is rejected, while the code the
 * server recorded signs in. Back in MainActivity the card number and balance appear. Other tests
 * check that form validation sends nothing to the server and that the request button returns when
 * the resend timer fires.
 */
package ru.briretix.kakhovka.ui.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.concurrent.ScheduledThreadPoolExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import ru.briretix.kakhovka.AppTest;
import ru.briretix.kakhovka.R;
import ru.briretix.kakhovka.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class LoyaltyCardTest extends AppTest {

    @Test
    public void cardTabRegistersAndShowsTheCard() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.nav_card).performClick();
        // With a condition already true, waitFor only runs pending main-looper work once, so the
        // tab switch is applied.
        waitFor(() -> true);
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.loyalty_card_welcome_frame).getVisibility());

        main.get().findViewById(R.id.loyalty_card_activate_button).performClick();
        // Robolectric records the intent the activate button started instead of launching it, so
        // the registration activity is built from it by hand.
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        // MainActivity is paused and stopped as a real launch would do, so bringing it back later
        // goes through its restart path.
        main.pause().stop();
        ActivityController<LoyaltyRegistrationActivity> registration =
                Robolectric.buildActivity(LoyaltyRegistrationActivity.class, intent).setup();
        LoyaltyRegistrationActivity screen = registration.get();
        EditText phone = screen.findViewById(R.id.loyalty_registration_phone);
        phone.setText("79001234567");
        ((EditText) screen.findViewById(R.id.loyalty_registration_name)).setText("Анна");
        screen.findViewById(R.id.loyalty_registration_request_code_button).performClick();
        // The toast comes once the server answers the code request. The form then locks the phone
        // and shows the code field and register button.
        waitFor(() -> "Код отправлен".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(phone.isEnabled());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.loyalty_registration_register_button).getVisibility());
        EditText code = screen.findViewById(R.id.loyalty_registration_auth_code);
        assertEquals(View.VISIBLE, code.getVisibility());

        String sent = backend.lastCodeSentTo("79001234567");
        // Picks a code certain to differ from the one sent: 1111 if the server sent 0000,
        // otherwise 0000.
        code.setText(sent.equals("0000") ? "1111" : "0000");
        register(screen);
        waitFor(() -> "Не удалось войти".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        code.setText(sent);
        register(screen);
        waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        registration.pause().stop().destroy();
        // Brings MainActivity back through restart, start and resume; the card tab then loads the
        // card with the new credentials.
        main.restart().start().resume();
        TextView card = main.get().findViewById(R.id.loyalty_card_code);
        waitFor(() -> card.getText().length() > 0);
        assertEquals("123-456-789-0", card.getText().toString());
        TextView balance = main.get().findViewById(R.id.loyalty_card_balance_value);
        assertEquals("150.5 р.", balance.getText().toString());
        assertEquals(View.GONE, main.get().findViewById(R.id.loyalty_card_welcome_frame).getVisibility());

        // The update button shows the progress and loads the card again a second later.
        View progress = main.get().findViewById(R.id.loyalty_card_update_progress);
        main.get().findViewById(R.id.loyalty_card_update_button).performClick();
        // Progress shows at once on click. The text is cleared so that the wait below ends only
        // when the repeated load writes it back.
        assertEquals(View.VISIBLE, progress.getVisibility());
        card.setText("");
        waitFor(() -> card.getText().length() > 0);
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals("123-456-789-0", card.getText().toString());
    }

    @Test
    public void invalidFormShowsTheMessagesAndSendsNoRequest() {
        // Built without an intent; each click runs validation before any request.
        LoyaltyRegistrationActivity screen = Robolectric.buildActivity(LoyaltyRegistrationActivity.class).setup().get();
        EditText phone = screen.findViewById(R.id.loyalty_registration_phone);
        EditText name = screen.findViewById(R.id.loyalty_registration_name);
        View requestCode = screen.findViewById(R.id.loyalty_registration_request_code_button);

        requestCode.performClick();
        waitFor(() -> true);
        // Both empty fields are flagged from a single click.
        assertTrue(phone.getError().toString().contains("Телефон не может пустым"));
        assertEquals("Имя не может быть пустым", name.getError().toString());

        phone.setText("89001234567");
        name.setText("Анна");
        requestCode.performClick();
        waitFor(() -> true);
        assertEquals("Неверный формат номера телефона. Ожидается 7...", phone.getError().toString());
        // A number starting with 8 fails the format check, and the server has no code recorded for
        // it, so no request went out.
        assertNull(backend.lastCodeSentTo("89001234567"));

        // Twenty-one digits starting with 7 still fail, so length is checked as well as the
        // prefix.
        phone.setText("790012345678901234567");
        requestCode.performClick();
        waitFor(() -> true);
        assertEquals("Неверный формат номера телефона. Ожидается 7...", phone.getError().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.loyalty_registration_auth_code).getVisibility());
    }

    @Test
    public void requestButtonComesBackEnabledAfterTheTimer() {
        LoyaltyRegistrationActivity screen = Robolectric.buildActivity(LoyaltyRegistrationActivity.class).setup().get();
        ScheduledThreadPoolExecutor timer = new ScheduledThreadPoolExecutor(1);
        // Replaces the screen's executor before the click, so the resend timer lands in a queue
        // the test can run by hand.
        screen.scheduledExecutorService = timer;
        ((EditText) screen.findViewById(R.id.loyalty_registration_phone)).setText("79001234567");
        ((EditText) screen.findViewById(R.id.loyalty_registration_name)).setText("Анна");
        View requestCode = screen.findViewById(R.id.loyalty_registration_request_code_button);
        requestCode.performClick();
        waitFor(() -> "Код отправлен".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, requestCode.getVisibility());

        // What the timer does after its 30 seconds.
        ((Runnable) timer.getQueue().peek()).run();
        timer.shutdownNow();
        assertEquals(View.VISIBLE, requestCode.getVisibility());
        assertTrue(requestCode.isEnabled());
        // The timer also hides the code field again, returning the form to its first state.
        assertEquals(View.GONE, screen.findViewById(R.id.loyalty_registration_auth_code).getVisibility());
    }

    /**
     * Clicks register and drains the main looper once; callers wait for the server's answer
     * themselves.
     */
    private static void register(LoyaltyRegistrationActivity screen) {
        screen.findViewById(R.id.loyalty_registration_register_button).performClick();
        waitFor(() -> true);
    }
}
