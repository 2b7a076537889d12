package ru.briretix.kakhovka;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.CafeBackend;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import ru.briretix.kakhovka.config.ApiClientModule;
import ru.briretix.kakhovka.config.DaggerAppComponent;
import ru.briretix.kakhovka.config.GeneralModule;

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
        Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
        defaultInstance.setAccessible(true);
        defaultInstance.set(null, null);
    }

    /**
     * Runs the main looper, where Retrofit and EventBus deliver, until the condition holds.
     */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
