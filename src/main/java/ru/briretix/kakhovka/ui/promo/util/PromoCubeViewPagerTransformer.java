/*
 * Gives slide changes a cube-like turn by rotating each page around one of its vertical edges in
 * proportion to its offset from the centre.
 */
package ru.briretix.kakhovka.ui.promo.util;

import android.view.View;

import com.ToxicBakery.viewpager.transforms.ABaseTransformer;

public class PromoCubeViewPagerTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        // Pages to the left turn around their right edge and others around their left edge, so the
        // pair meet at the shared edge.
        view.setPivotX(position < 0 ? view.getWidth() : 0);
        view.setPivotY(view.getHeight() * 0.5f);
        // Rotation is 35 degrees per page of offset; at position -0.5 the page turns -17.5
        // degrees.
        view.setRotationY(position * 35f);
    }

    @Override
    public boolean isPagingEnabled() {
        return true;
    }
}
