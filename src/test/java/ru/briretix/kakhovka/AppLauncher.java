/*
 * Builds MainActivity through create, start and resume, waits until the menu list has rows, then
 * prints the server URL, the toolbar title, each bottom-bar tab with a mark for the selected one,
 * and each menu row. Rows without a price view print as group headings and the rest as title,
 * description and price.
 */
package ru.briretix.kakhovka;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.briretix.kakhovka.ui.MainActivity;

/**
 * Starts the app under Robolectric against the back end's stand-in and prints what the first
 * screen shows. Run by the README's start command, not by the test command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AppLauncher extends AppTest {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup list = activity.findViewById(R.id.menu_list);
        // Polls the main looper until the menu load from CafeBackend has added rows, failing after
        // ten seconds.
        waitFor(() -> list.getChildCount() > 0);

        System.out.println("Back end stand-in: " + backend.getUrl());
        System.out.println("Toolbar: " + text(activity.findViewById(R.id.toolbar_title)));
        ViewGroup bottomBar = activity.findViewById(R.id.bottomBar);
        for (int i = 0; i < bottomBar.getChildCount(); i++) {
            View tab = bottomBar.getChildAt(i);
            System.out.println((tab.isSelected() ? "Tab [x] " : "Tab [ ] ") + text(tab));
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            View price = row.findViewById(R.id.menu_item_price);
            // A row lacking R.id.menu_item_price is printed as a group header.
            if (price == null) {
                System.out.println("== " + text(row.findViewById(R.id.item_menu_title)));
            } else {
                System.out.println("   " + text(row.findViewById(R.id.item_menu_title)) + " | "
                        + text(row.findViewById(R.id.menu_item_description)) + " | " + text(price));
            }
        }
    }

    private static String text(View view) {
        // Throws ClassCastException if the view is not a TextView and NullPointerException if the
        // id was not found.
        return ((TextView) view).getText().toString();
    }
}
