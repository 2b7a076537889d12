/*
 * Checks that the menu screens show the back end's data: the kitchen tab's groups, titles,
 * descriptions and prices, header taps that collapse and expand groups, pull-to-refresh that swaps
 * the adapter yet keeps open groups, and a toast when the back end is gone. A second test switches
 * to the bar tab and checks its title and rows.
 */
package ru.briretix.kakhovka.ui.nomenclature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.idunnololz.widgets.AnimatedExpandableListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import ru.briretix.kakhovka.AppTest;
import ru.briretix.kakhovka.R;
import ru.briretix.kakhovka.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MenuTest extends AppTest {

    @Test
    public void kitchenMenuShowsGroupsAndProducts() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AnimatedExpandableListView list = loadedList(activity);

        assertEquals(3, list.getExpandableAdapter().getGroupCount());
        assertEquals("Салаты", text(list.getChildAt(0), R.id.item_menu_title));
        // Only the first group starts open, which is why its products fill positions 1 and onward.
        assertTrue(list.isGroupExpanded(0));
        assertFalse(list.isGroupExpanded(1));
        View firstRow = list.getChildAt(1);
        assertEquals("Оливье", text(firstRow, R.id.item_menu_title));
        assertEquals("Картофель, морковь, горошек, майонез", text(firstRow, R.id.menu_item_description));
        // The price is shown as bare digits.
        assertEquals("250", text(firstRow, R.id.menu_item_price));

        // A header tap collapses its group, a second one expands it again.
        clickRow(list, 0);
        assertFalse(list.isGroupExpanded(0));
        clickRow(list, 1);
        assertTrue(list.isGroupExpanded(1));
        assertEquals("Горячее", text(list.getChildAt(1), R.id.item_menu_title));
        assertEquals("Хлеб к столу", text(list.getChildAt(4), R.id.item_menu_title));
        // A product without a price shows "---".
        assertEquals("---", text(list.getChildAt(4), R.id.menu_item_price));

        // Pull to refresh loads the menu again and keeps the open groups.
        SwipeRefreshLayout refresh = activity.findViewById(R.id.menu_refresh_layout);
        Object firstAdapter = list.getExpandableAdapter();
        pullToRefresh(refresh);
        // The spinner is on right after the pull, before the new menu has arrived.
        assertTrue(refresh.isRefreshing());
        waitFor(() -> list.getExpandableAdapter() != firstAdapter);
        assertFalse(refresh.isRefreshing());
        // The group opened before the refresh is still open with the new adapter.
        assertTrue(list.isGroupExpanded(1));

        // With the back end gone, a refresh says so and stops the spinner.
        backend.stop();
        pullToRefresh(refresh);
        waitFor(() -> !refresh.isRefreshing());
        assertEquals("Нет соединения", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void barTabShowsBarMenu() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The bar tab replaces the menu and the toolbar title.
        activity.findViewById(R.id.nav_bar).performClick();
        AnimatedExpandableListView list = loadedList(activity);

        assertEquals("Бар", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("Кофе", text(list.getChildAt(0), R.id.item_menu_title));
        assertEquals("Эспрессо", text(list.getChildAt(1), R.id.item_menu_title));
        assertEquals("120", text(list.getChildAt(1), R.id.menu_item_price));
        // Чай at position 4 means the open Кофе group holds three products.
        assertEquals("Чай", text(list.getChildAt(4), R.id.item_menu_title));
    }
}
