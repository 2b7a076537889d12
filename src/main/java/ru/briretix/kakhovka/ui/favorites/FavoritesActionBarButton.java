/*
 * An image view that plays a bounce animation loaded from resources, shaped by a
 * damped-oscillation interpolator. All three constructors run the same setup, so the animation is
 * ready however the view is created. Calling bounceAnimation starts it on the view.
 */
package ru.briretix.kakhovka.ui.favorites;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import ru.briretix.kakhovka.R;

public class FavoritesActionBarButton extends AppCompatImageView {

    Animation bounceAnimation;

    public FavoritesActionBarButton(Context context) {
        super(context);
        setupAnimation(context);
    }

    public FavoritesActionBarButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupAnimation(context);
    }

    public FavoritesActionBarButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupAnimation(context);
    }

    private void setupAnimation(Context context) {
        bounceAnimation = AnimationUtils.loadAnimation(context, R.anim.bounce);
        // Amplitude 0.2 makes the oscillation die out quickly, and frequency 20 makes it swing
        // several times within the animation.
        bounceAnimation.setInterpolator(new FavoriteButtonBounceInterpolator(0.2, 20));
    }

    public void bounceAnimation() {
        startAnimation(bounceAnimation);
    }

    private static class FavoriteButtonBounceInterpolator implements Interpolator {
        /**
         * These defaults are always overwritten by the constructor.
         */
        private double mAmplitude = 1;
        private double mFrequency = 10;

        FavoriteButtonBounceInterpolator(double amplitude, double frequency) {
            mAmplitude = amplitude;
            mFrequency = frequency;
        }

        @Override
        public float getInterpolation(float time) {
            // Computes 1 − e^(−t/amplitude)·cos(frequency·t). With 0.2 and 20: at t=0 this gives
            // 1−1·1=0. At t≈0.157, cos=−1 and e^(−0.785)≈0.456, giving about 1.456, an overshoot.
            // At t=1 it gives about 1−0.0067·0.408≈0.997, close to the end value.
            return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) *
                    Math.cos(mFrequency * time) + 1);
        }
    }
}
