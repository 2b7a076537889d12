/*
 * Checks which menu fragment, toolbar title and selected bottom-bar tab MainActivity starts with:
 * the kitchen tab by default, or the tab named in the intent from startFromTab.
 */
package ru.briretix.kakhovka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.briretix.kakhovka.ui.MainActivity;
import ru.briretix.kakhovka.ui.nomenclature.impl.BarMenuFragment;
import ru.briretix.kakhovka.ui.nomenclature.impl.KitchenMenuFragment;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

    @Test
    public void opensOnKitchenTab() {
        // AppTest's @Before has already installed the component aimed at the CafeBackend server,
        // so the activity is built against it.
        assertNotNull(KhvkApplication.getAppComponent());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(shownFragment(activity) instanceof KitchenMenuFragment);
        assertEquals("Кухня", title(activity));
        assertTrue(activity.findViewById(R.id.nav_kitchen).isSelected());
    }

    @Test
    public void startFromTabOpensThatTab() {
        // Builds an intent carrying the bar tab's id. Nothing is clicked afterwards, so the
        // activity must switch to that tab during setup alone.
        Intent intent = MainActivity.startFromTab(R.id.nav_bar, RuntimeEnvironment.getApplication());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

        assertTrue(shownFragment(activity) instanceof BarMenuFragment);
        assertEquals("Бар", title(activity));
        assertTrue(activity.findViewById(R.id.nav_bar).isSelected());
    }

    /**
     * The fragment now in R.id.contentContainer, where MainActivity places the tab's content; null
     * if none was added.
     */
    private static Fragment shownFragment(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.contentContainer);
    }

    private static String title(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString();
    }
}
