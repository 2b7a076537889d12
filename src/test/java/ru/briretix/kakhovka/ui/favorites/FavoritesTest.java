/*
 * Walks one favourites session end to end under Robolectric: stars products in the main menu,
 * checks the star icons and the toolbar favourites button, and checks that the stars survive a
 * pull-to-refresh. It then opens the favourites screen from the intent that main started. There it
 * removes favourites through the confirmation dialog until the screen finishes, then returns to
 * main to see the removals. Rows are addressed by visible child position, so every expand or
 * removal shifts the positions used after it.
 */
package ru.briretix.kakhovka.ui.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.idunnololz.widgets.AnimatedExpandableListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import ru.briretix.kakhovka.AppTest;
import ru.briretix.kakhovka.R;
import ru.briretix.kakhovka.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class FavoritesTest extends AppTest {

    @Test
    public void starAddsListShowsAndRemoves() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AnimatedExpandableListView menu = loadedList(main.get());
        View favoritesButton = main.get().findViewById(R.id.toolbar_favorites_button);
        // The favourites button stays invisible while nothing is starred and appears after the
        // first star.
        assertEquals(View.INVISIBLE, favoritesButton.getVisibility());

        // Position 0 is the Салаты header, so 1, 2 and 3 are its products while it is the open
        // group.
        star(menu, 1); // Оливье
        assertEquals(R.drawable.ic_action_favorite_on, starIcon(menu, 1));
        assertEquals(View.VISIBLE, favoritesButton.getVisibility());
        // A second star on the same row unstars it, so the row ends with the off icon.
        star(menu, 2); // Греческий, then off again
        star(menu, 2);
        assertEquals(R.drawable.ic_action_favorite_off, starIcon(menu, 2));
        // Expanding Горячее at position 4 puts its first product, Борщ, at 5.
        clickRow(menu, 4); // Горячее
        star(menu, 5); // Борщ
        // Греческий is starred after Борщ, yet the favourites list later shows it under Оливье, so
        // that list follows menu order, not starring order.
        star(menu, 2); // Греческий
        // Favourites survive a reload of the menu, which is decorated from the store.
        Object loadedAdapter = menu.getExpandableAdapter();
        pullToRefresh(main.get().findViewById(R.id.menu_refresh_layout));
        waitFor(() -> menu.getExpandableAdapter() != loadedAdapter);
        assertEquals(R.drawable.ic_action_favorite_on, starIcon(menu, 5));

        favoritesButton.performClick();
        // Robolectric records the started intent instead of launching the activity, so the test
        // builds FavoriteListActivity from that intent itself.
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        // Main is paused and stopped as if left, so it can be restarted at the end.
        main.pause().stop();
        ActivityController<FavoriteListActivity> favorites =
                Robolectric.buildActivity(FavoriteListActivity.class, intent).setup();
        AnimatedExpandableListView list = favorites.get().findViewById(R.id.menu_list);
        waitFor(() -> list.getChildCount() > 0);
        assertEquals("Салаты|Оливье|Греческий|Горячее|Борщ", rows(list));

        star(list, 4);
        // In the favourites list a star asks first, and the negative answer keeps the row.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Салаты|Оливье|Греческий|Горячее|Борщ", rows(list));
        star(list, 4);
        answer(DialogInterface.BUTTON_POSITIVE);
        // Removing Борщ also drops the Горячее header, since its group has no favourite left.
        assertEquals("Салаты|Оливье|Греческий", rows(list));
        star(list, 1);
        answer(DialogInterface.BUTTON_POSITIVE);
        // After Оливье goes, Греческий moves up to position 1 and the list is not empty, so the
        // screen stays open.
        assertFalse(favorites.get().isFinishing());
        star(list, 1);
        answer(DialogInterface.BUTTON_POSITIVE);
        // Removing the last favourite finishes the screen.
        assertTrue(favorites.get().isFinishing());

        favorites.pause().stop().destroy();
        Object oldAdapter = menu.getExpandableAdapter();
        // Restarting main reloads its menu with a new adapter, which must show the unstars made on
        // the other screen.
        main.restart().start().resume();
        waitFor(() -> menu.getExpandableAdapter() != oldAdapter);
        assertEquals(R.drawable.ic_action_favorite_off, starIcon(menu, 1));
        assertEquals(View.INVISIBLE, favoritesButton.getVisibility());
    }

    /**
     * In the main menu this toggles the star; in the favourites list it opens the removal dialog
     * instead.
     */
    private static void star(AnimatedExpandableListView list, int row) {
        list.getChildAt(row).findViewById(R.id.menu_item_favorite_button).performClick();
        waitFor(() -> true);
    }

    /**
     * Returns the resource id the icon's drawable was created from, read through its Robolectric
     * shadow, for comparison with R.drawable ids.
     */
    private static int starIcon(AnimatedExpandableListView list, int row) {
        ImageView icon = list.getChildAt(row).findViewById(R.id.menu_item_favorite);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /**
     * Checks that the latest dialog is the removal question before pressing the given button, so
     * an unexpected dialog fails instead of being answered.
     */
    private static void answer(int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Удалить из избранного?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(button).performClick();
        waitFor(() -> true);
    }

    /**
     * Joins the title of each visible row, headers and products alike, with |, for example
     * Салаты|Оливье|Греческий.
     */
    private static String rows(AnimatedExpandableListView list) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.append(i == 0 ? "" : "|").append(text(list.getChildAt(i), R.id.item_menu_title));
        }
        return rows.toString();
    }
}
