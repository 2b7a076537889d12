package ru.briretix.kakhovka;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import backend.CafeBackend;

import com.idunnololz.widgets.AnimatedExpandableListView;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import ru.briretix.kakhovka.config.ApiClientModule;
import ru.briretix.kakhovka.config.DaggerAppComponent;
import ru.briretix.kakhovka.config.GeneralModule;
import ru.briretix.kakhovka.ui.MainActivity;

/**
 * Starts the back end's stand-in and points the app at it through KhvkApplication.setAppComponent,
 * before any activity is built. Robolectric keeps statics between tests, so the default EventBus,
 * with its subscribers and sticky events, is dropped after each one.
 */
public abstract class AppTest {
    protected CafeBackend backend;

    @Before
    public void pointAppAtBackend() throws Exception {
        backend = new CafeBackend(0);
        KhvkApplication.setAppComponent(DaggerAppComponent.builder()
                .generalModule(new GeneralModule(RuntimeEnvironment.getApplication()))
                .apiClientModule(new ApiClientModule(backend.getUrl()))
                .build());
    }

    @After
    public void stopBackend() throws Exception {
        backend.stop();
        // The field name must match the EventBus library, or getDeclaredField throws
        // NoSuchFieldException and every test fails in teardown.
        Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
        defaultInstance.setAccessible(true);
        defaultInstance.set(null, null);
    }

    /**
     * Runs the main looper, where Retrofit and EventBus deliver, until the condition holds.
     */
    public static void waitFor(BooleanSupplier condition) {
        // The limit is ten seconds. The assertion runs only between polls, so a condition that
        // never holds fails after about 10 s.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            // Runs queued main-looper tasks; work posted from background threads becomes visible
            // only after this.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The short sleep lets background HTTP threads progress between idles.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A final idle flushes any follow-up work posted when the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static AnimatedExpandableListView loadedList(MainActivity activity) {
        waitFor(() -> {
            AnimatedExpandableListView list = activity.findViewById(R.id.menu_list);
            return list != null && list.getChildCount() > 0;
        });
        return activity.findViewById(R.id.menu_list);
    }

    public static void clickRow(AnimatedExpandableListView list, int position) {
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        // waitFor(() -> true) does not wait; it idles the main looper once so the click's posted
        // work runs.
        waitFor(() -> true);
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * What a pull on the list does: the layout calls its refresh listener.
     */
    public static void pullToRefresh(SwipeRefreshLayout refresh) throws Exception {
        // Reads the layout's private listener field. With no listener set, onRefresh throws
        // NullPointerException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }
}
