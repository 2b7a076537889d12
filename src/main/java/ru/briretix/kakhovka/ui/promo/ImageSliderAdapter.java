/*
 * Supplies the slider's pages from a list of ImageSlide, one page per entry in list order. Each
 * page is inflated from a layout, gets its image through PicassoUtils, and is itself the key
 * object the pager tracks.
 */
package ru.briretix.kakhovka.ui.promo;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import ru.briretix.kakhovka.R;
import ru.briretix.kakhovka.utils.PicassoUtils;

public class ImageSliderAdapter extends PagerAdapter {

    private LayoutInflater inflater;
    private List<ImageSlide> imageList;
    private PicassoUtils picassoUtils;

    public ImageSliderAdapter(LayoutInflater inflater, List<ImageSlide> imageList, PicassoUtils picassoUtils) {
        this.inflater = inflater;
        this.imageList = imageList;
        this.picassoUtils = picassoUtils;
    }

    @Override
    public int getCount() {
        // The list is read on every call, so changing it in place without notifying the adapter
        // leaves the pager with a stale count.
        return imageList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity check holds because instantiateItem returns the inflated view itself as the
        // page key.
        return view == object;
    }

    @NonNull
    @Override
    public ViewGroup instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with attachToRoot false and added explicitly below, because a PagerAdapter must
        // attach its own page to the container.
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.view_promo_slide, container, false);
        SimpleDraweeView imageView = view.findViewById(R.id.imageView);
        ImageSlide item = imageList.get(position);

        picassoUtils.setImageURI(item.getUrl(), imageView);

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so casting it back to View is valid.
        container.removeView((View) object);
    }
}
