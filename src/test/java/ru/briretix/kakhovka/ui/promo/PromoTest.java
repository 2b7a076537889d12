/*
 * Checks the promo feed. The promo tab and a view intent on the main activity both start the promo
 * activity, which fills a pager with three pages and three distinct images, uses the cube page
 * transformer and finishes on dismiss. A third test stops the back end and waits for the feed
 * failure toast.
 */
package ru.briretix.kakhovka.ui.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import ru.briretix.kakhovka.AppTest;
import ru.briretix.kakhovka.R;
import ru.briretix.kakhovka.ui.MainActivity;
import ru.briretix.kakhovka.ui.promo.util.PromoCubeViewPagerTransformer;

@RunWith(RobolectricTestRunner.class)
public class PromoTest extends AppTest {

    @Test
    public void promoTabShowsTheFeedOverTheCurrentTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The promo tab starts another activity instead of switching tabs, so the kitchen tab
        // stays selected.
        main.findViewById(R.id.nav_promo).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PromoActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(main.findViewById(R.id.nav_kitchen).isSelected());

        PromoActivity promo = Robolectric.buildActivity(PromoActivity.class, intent).setup().get();
        ViewPager pager = promo.findViewById(R.id.viewPager);
        // The feed loads in the background, and the adapter is set only once it has arrived.
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(View.VISIBLE, promo.findViewById(R.id.indicator).getVisibility());
        // The transformer is held in a private ViewPager field, read here by reflection; a renamed
        // field would make this lookup throw.
        Field transformer = ViewPager.class.getDeclaredField("mPageTransformer");
        transformer.setAccessible(true);
        assertTrue(transformer.get(pager) instanceof PromoCubeViewPagerTransformer);
        assertEquals(3, pager.getAdapter().getCount());
        Set<String> images = new TreeSet<>();
        // ViewPager keeps only the current page and its neighbours as children, so each page is
        // made current in turn to collect every image.
        for (int page = 0; page < 3; page++) {
            pager.setCurrentItem(page, false);
            waitFor(() -> true);
            for (int i = 0; i < pager.getChildCount(); i++) {
                SimpleDraweeView image = pager.getChildAt(i).findViewById(R.id.imageView);
                // The controller's string form holds the image uri; the regex keeps the text after
                // "uri=" up to the next comma, and the TreeSet drops repeats and sorts.
                String controller = String.valueOf(image.getController());
                images.add(controller.replaceAll(".*uri=([^,]*),.*", "$1"));
            }
        }
        assertEquals("[https://img.cafe-backend.example/promo/birthday.jpg, "
                + "https://img.cafe-backend.example/promo/breakfast.jpg, "
                + "https://img.cafe-backend.example/promo/spring.jpg]", images.toString());

        promo.findViewById(R.id.promo_dismiss_button).performClick();
        // Half a second of main-looper time lets the closing run before the activity is checked as
        // finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(promo.isFinishing());
    }

    @Test
    public void viewIntentOpensPromo() {
        Intent view = new Intent(Intent.ACTION_VIEW);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, view).setup();
        assertEquals(PromoActivity.class.getName(),
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());

        // newIntent covers a main activity that is already running when the view intent arrives.
        main.newIntent(view);
        assertEquals(PromoActivity.class.getName(),
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedFeedLoadIsShown() {
        // The back end is stopped before either activity starts, so the feed request fails and the
        // test waits for that toast.
        backend.stop();
        Robolectric.buildActivity(PromoActivity.class).setup();
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> ShadowToast.showedToast("Не удалось загрузить промо материалы"));
    }
}
