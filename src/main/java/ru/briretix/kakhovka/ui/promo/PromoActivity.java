/*
 * Shows the promo materials as a paged image slider with a dot indicator, filled when a feed load
 * success event arrives on the event bus. Views are bound and dependencies injected in onCreate;
 * the activity listens for events only between onStart and onStop. Successful loads are sticky, so
 * a feed loaded earlier is delivered on registration, and a failure only shows a toast. Dismissal
 * is delegated to the pager, which slides the animated layout away and then finishes the activity.
 */
package ru.briretix.kakhovka.ui.promo;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.briretix.kakhovka.KhvkApplication;
import ru.briretix.kakhovka.R;
import ru.briretix.kakhovka.domain.promo.PromoMaterial;
import ru.briretix.kakhovka.event.promo.PromoFeedLoadFailEvent;
import ru.briretix.kakhovka.event.promo.PromoFeedLoadSuccessEvent;
import ru.briretix.kakhovka.service.promo.PromoService;
import ru.briretix.kakhovka.ui.promo.util.DragToDismissViewPager;
import ru.briretix.kakhovka.ui.promo.util.PromoCubeViewPagerTransformer;
import ru.briretix.kakhovka.utils.PicassoUtils;

public class PromoActivity extends Activity {

    @BindView(R.id.viewPager)
    DragToDismissViewPager viewPager;
    @BindView(R.id.animated_activity_layout)
    ViewGroup animatedLayout;
    @BindView(R.id.indicator)
    CirclePageIndicator indicator;

    @Inject
    PromoService promoService;
    @Inject
    EventBus eventBus;
    @Inject
    PicassoUtils picassoUtils;

    /**
     * The last success event used to build the adapter; compared by identity against redelivered
     * sticky events.
     */
    private PromoFeedLoadSuccessEvent shownFeed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo);
        // Binding must come before the pager calls below, which would otherwise hit null fields.
        ButterKnife.bind(this);
        KhvkApplication.getAppComponent().inject(this);

        // The pager needs the activity to finish it after the dismiss animation, and the layout to
        // move; without the layout it ignores drag gestures.
        viewPager.setActivity(this);
        viewPager.setAnimatedLayout(animatedLayout);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering redelivers the latest sticky success event, so the slider can be filled
        // right here.
        eventBus.register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        eventBus.unregister(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * Sticky so a feed that finished loading before this screen opened still fills the slider. The
     * feed already shown, delivered again on a restart, is skipped so the slider keeps its page.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPromoFeedLoadSuccess(PromoFeedLoadSuccessEvent event) {
        // Reference comparison: only the very same event object is skipped, so a new load with
        // equal content rebuilds the adapter and resets the page.
        if (event == shownFeed) {
            return;
        }
        shownFeed = event;
        LayoutInflater layoutInflater = getLayoutInflater();
        viewPager.setAdapter(new ImageSliderAdapter(layoutInflater,
                mapMaterialsToSliders(event), picassoUtils));
        viewPager.setPageTransformer(true, new PromoCubeViewPagerTransformer());
        indicator.setViewPager(viewPager);
        // Converts a 3 dp dot radius to pixels; with density 2.0 the radius is 6 px.
        final float density = getResources().getDisplayMetrics().density;
        indicator.setRadius(3 * density);

        showSlierAndIndicator();
    }

    private List<ImageSlide> mapMaterialsToSliders(PromoFeedLoadSuccessEvent event) {
        List<PromoMaterial> promoMaterials = event.getPromoMaterials();
        // Keeps the materials' order, so slide n shows material n; the title becomes the slide
        // name.
        List<ImageSlide> imageSlides = new ArrayList<>(promoMaterials.size());
        for (PromoMaterial promoMaterial : promoMaterials) {
            ImageSlide imageSlide = new ImageSlide(promoMaterial.getTitle(), promoMaterial.getImageUrl());
            imageSlides.add(imageSlide);
        }
        return imageSlides;
    }

    private void showSlierAndIndicator() {
        viewPager.setVisibility(View.VISIBLE);
        indicator.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPromoFeedLoadFail(PromoFeedLoadFailEvent event) {
        Toast.makeText(this, "Не удалось загрузить промо материалы", Toast.LENGTH_LONG).show();
    }

    /**
     * Has the public View-argument signature a layout onClick handler needs, and starts the
     * slide-off animation that ends by finishing the activity.
     */
    public void onDismissCardBtnClick(View view){
        viewPager.dismiss();
    }
}
