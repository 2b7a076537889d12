/*
 * Checks the info tab. Switching to it shows ContactsFragment, and each contact view starts an
 * intent whose action follows the URI scheme read by CallIntentButton.toIntent. An unsupported
 * scheme is rejected.
 */
package ru.briretix.kakhovka.ui.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.briretix.kakhovka.AppTest;
import ru.briretix.kakhovka.R;
import ru.briretix.kakhovka.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ContactsTest extends AppTest {

    @Test
    public void infoTabItemsStartTheirIntents() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nav_info).performClick();
        // Drains the main looper so the info tab's fragment transaction is applied before its
        // views are looked up.
        waitFor(() -> true);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.contentContainer) instanceof ContactsFragment);

        assertStarts(main, R.id.contacts_phone, Intent.ACTION_DIAL, "tel:+79000000000");
        assertStarts(main, R.id.contacts_mail, Intent.ACTION_SENDTO, "mailto:cafe@kakhovka.example");
        assertStarts(main, R.id.contacts_route, Intent.ACTION_VIEW, "google.navigation:q=Kakhovka");
    }

    @Test
    public void toIntentChoosesTheActionByPrefix() {
        assertEquals(Intent.ACTION_DIAL, CallIntentButton.toIntent("tel:+7123").getAction());
        assertEquals(Intent.ACTION_SENDTO, CallIntentButton.toIntent("mailto:a@b.example").getAction());
        assertEquals(Intent.ACTION_VIEW, CallIntentButton.toIntent("google.navigation:q=1,2").getAction());
        // An https URI matches none of the tel, mailto or google.navigation prefixes and throws
        // rather than falling back to ACTION_VIEW.
        assertThrows(IllegalArgumentException.class, () -> CallIntentButton.toIntent("https://cafe.example"));
    }

    private static void assertStarts(MainActivity main, int id, String action, String uri) {
        main.findViewById(id).performClick();
        // Robolectric records the started intent rather than launching another app; this returns
        // it and removes it from the queue.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(action, started.getAction());
        assertEquals(uri, started.getDataString());
    }
}
