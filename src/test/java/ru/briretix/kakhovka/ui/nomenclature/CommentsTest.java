/*
 * Follows one product comment through the comment dialog. Saving shows the row's dot and, once the
 * row is opened, the comment frame; reopening the dialog edits the text, a refresh keeps it, and
 * the delete button clears it from both the row and the comments repository. A row view recycled
 * for a product without a comment is checked to show no old text. The same dialog is then used
 * from the favourites screen, and its result is read back from the repository by product id.
 */
package ru.briretix.kakhovka.ui.nomenclature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.idunnololz.widgets.AnimatedExpandableListView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import ru.briretix.kakhovka.AppTest;
import ru.briretix.kakhovka.KhvkApplication;
import ru.briretix.kakhovka.R;
import ru.briretix.kakhovka.ui.MainActivity;
import ru.briretix.kakhovka.ui.favorites.FavoriteListActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CommentsTest extends AppTest {

    @Test
    public void commentIsSavedEditedAndDeleted() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AnimatedExpandableListView menu = loadedList(main.get());
        // The dot marks a product that has a comment, so it starts invisible.
        assertEquals(View.INVISIBLE, row(menu, 1, R.id.menu_item_dot_view).getVisibility());

        // An empty return means the dialog opened with no saved comment.
        assertEquals("", comment(menu, 1, "Без майонеза"));
        assertEquals(View.VISIBLE, row(menu, 1, R.id.menu_item_dot_view).getVisibility());
        // Tapping the product row opens its comment frame; animate() lets the opening finish.
        menu.getChildAt(1).performClick();
        animate();
        assertEquals(View.VISIBLE, row(menu, 1, R.id.comment_frame).getVisibility());
        assertEquals("Без майонеза", text(menu.getChildAt(1), R.id.comment_text));

        // The open row's view, recycled for a product without a comment, shows no comment.
        NomenclatureExpandableListAdapter adapter = (NomenclatureExpandableListAdapter) menu.getExpandableAdapter();
        // Child 1 of group 0 is Греческий, which has no comment; the open Оливье row's view is
        // passed as convertView to be rebound.
        View recycled = adapter.getRealChildView(0, 1, false, menu.getChildAt(1), menu);
        assertEquals(View.GONE, recycled.findViewById(R.id.comment_frame).getVisibility());
        // Rebinding the list puts Оливье back into the visible row after that recycled bind.
        adapter.notifyDataSetChanged();
        waitFor(() -> true);

        // Reopening the dialog prefills the saved text, which the new text then replaces.
        assertEquals("Без майонеза", comment(menu, 1, "Без лука"));
        assertEquals("Без лука", text(menu.getChildAt(1), R.id.comment_text));

        // The comment survives a reload of the menu, which is decorated from the store.
        Object oldAdapter = menu.getExpandableAdapter();
        pullToRefresh(main.get().findViewById(R.id.menu_refresh_layout));
        waitFor(() -> menu.getExpandableAdapter() != oldAdapter);
        assertEquals(View.VISIBLE, row(menu, 1, R.id.menu_item_dot_view).getVisibility());

        row(menu, 1, R.id.comment_delete_button).performClick();
        animate();
        assertEquals(View.INVISIBLE, row(menu, 1, R.id.menu_item_dot_view).getVisibility());
        assertEquals(View.GONE, row(menu, 1, R.id.comment_frame).getVisibility());
        // Deleting removes the stored comment itself, looked up by product id, not only the row's
        // display.
        assertNull(KhvkApplication.getAppComponent().getCommentsRepository().findOneByProductId("k-olivier"));

        // The same dialog from the favourites screen.
        row(menu, 2, R.id.menu_item_favorite_button).performClick();
        main.get().findViewById(R.id.toolbar_favorites_button).performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        FavoriteListActivity favorites = Robolectric.buildActivity(FavoriteListActivity.class, intent).setup().get();
        AnimatedExpandableListView list = favorites.findViewById(R.id.menu_list);
        // More than one child means both the header and the product row are bound.
        waitFor(() -> list.getChildCount() > 1);
        assertEquals("", comment(list, 1, "Без оливок"));
        assertEquals(View.VISIBLE, row(list, 1, R.id.menu_item_dot_view).getVisibility());
        assertEquals("Без оливок",
                KhvkApplication.getAppComponent().getCommentsRepository().findOneByProductId("k-greek").getText());
    }

    /**
     * Opens the row's comment dialog, replaces its text and saves; returns the text it opened with.
     */
    private static String comment(AnimatedExpandableListView list, int row, String text) {
        row(list, row, R.id.menu_item_comment_button).performClick();
        waitFor(() -> true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.text_input);
        // Read before setText replaces it, so the caller sees what the dialog opened with.
        String before = input.getText().toString();
        input.setText(text);
        dialog.findViewById(R.id.save_button).performClick();
        // Waiting for the dialog to close keeps the caller's checks after the save.
        waitFor(() -> !dialog.isShowing());
        return before;
    }

    private static View row(AnimatedExpandableListView list, int row, int id) {
        return list.getChildAt(row).findViewById(id);
    }

    /**
     * Moves the main looper's clock 500 ms ahead so that posted animation steps run; the tests
     * expect expand and collapse to finish within that.
     */
    private static void animate() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
