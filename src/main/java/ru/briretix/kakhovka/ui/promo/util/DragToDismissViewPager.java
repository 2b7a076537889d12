/*
 * Lets the user drag a separate layout vertically to dismiss the activity, while horizontal swipes
 * still page the slides. Each touch goes through processTouchEvent. On touch down it records the
 * finger and layout positions. On move it decides once per gesture whether the drag is vertical,
 * then moves the layout with the finger and fades it by distance. On release it either slides the
 * layout off the screen and finishes the activity, or animates it back. setAnimatedLayout and
 * setActivity must be called first; without a layout every event falls through to normal paging.
 */
package ru.briretix.kakhovka.ui.promo.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.ViewGroup;

public class DragToDismissViewPager extends ViewPager {
    private Activity activity;
    private ViewGroup animatedLayout;

    /**
     * Animation length in milliseconds for both the slide-off and the spring-back.
     */
    private int DISMISS_ANIMATION_DURATION = 300;
    /**
     * Share of the layout height, in percent, that the layout must travel before release closes
     * it.
     */
    private int DISMISS_TOUCH_PERCENTAGE = 30;

    private int previousFingerPositionX = 0;
    private int previousFingerPositionY = 0;
    /**
     * Layout Y at the latest touch down; the reference for both the upward limit and the close
     * distance.
     */
    private int layoutPosition = 0;
    private int defaultLayoutHeight;
    /**
     * -1 means the rest position has not been captured yet; filled on the first touch down only,
     * so later drags spring back to the original place.
     */
    private int defaultLayoutY = -1;
    private int defaultLayoutX = -1;

    private boolean isClosing = false;
    private boolean isScrollingUp = false;
    private boolean isScrollingDown = false;
    private boolean needCheckDirection = false;

    public DragToDismissViewPager(@NonNull Context context) {
        super(context);
    }

    public DragToDismissViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setAnimatedLayout(ViewGroup animatedLayout) {
        this.animatedLayout = animatedLayout;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean processed = processTouchEvent(ev, false);
        // Falls back to normal paging whenever the drag logic does not consume the event.
        return processed ? processed : super.onTouchEvent(ev);
    }

    private boolean processTouchEvent(MotionEvent event, boolean intercept) {

        // Without a layout to move, every event is left to the pager.
        if (animatedLayout == null) return false;

        int y = (int) event.getRawY();
        int x = (int) event.getRawX();

        switch (event.getAction() &  MotionEvent.ACTION_MASK) {
            // Returns false at the end, so the pager also receives the down event and can still
            // start a horizontal swipe.
            case MotionEvent.ACTION_DOWN:
                // Starts a new gesture whose direction is still undecided.
                needCheckDirection = true;
                defaultLayoutHeight = animatedLayout.getHeight();
                previousFingerPositionX = x;
                previousFingerPositionY = y;
                layoutPosition = (int) animatedLayout.getY();

                if (defaultLayoutY == -1) {
                    defaultLayoutY = (int) animatedLayout.getY();
                    defaultLayoutX = (int) animatedLayout.getX();
                }
                break;


            // Releasing without having moved vertically skips the animations and only resets the
            // flags.
            case MotionEvent.ACTION_UP:
                // If the user was scrolling the overlay and now the touch has been released
                if (isScrollingUp || isScrollingDown) {

                    float newX = animatedLayout.getX();
                    float newY = animatedLayout.getY();
                    // Get the current position to animate the layout from

                    float newAlpha = animatedLayout.getAlpha();

                    // If the user scrolled down enough to immediately hide the overlay
                    if (hasUserScrolledDownEnoughToAutoClose(newY)) {
                        // Will take around {@link DISMISS_ANIMATION_DURATION} to finish
                        closeDownAndDismissDialog(newY);
                    } else {
                        // Animate the layout back to its default position,
                        // so it won't stay in the position the user released it
                        ObjectAnimator animY = ObjectAnimator.ofFloat(
                                animatedLayout,
                                "y",
                                newY, defaultLayoutY);

                        ObjectAnimator animX = ObjectAnimator.ofFloat(
                                animatedLayout,
                                "x",
                                newX, defaultLayoutX);

                        ObjectAnimator alpha = ObjectAnimator.ofFloat(
                                animatedLayout,
                                "alpha",
                                newAlpha, 1f);

                        AnimatorSet set = new AnimatorSet();
                        set.playTogether(animY, animX, alpha);
                        set.setDuration(DISMISS_ANIMATION_DURATION);
                        set.start();
                    }
                }
                // Reset the flags
                if (isScrollingUp) {
                    isScrollingUp = false;
                }
                if (isScrollingDown){
                    isScrollingDown = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Distances are measured from the last consumed position; while moves are passed
                // to the pager that position is not updated, so they grow from the touch-down
                // point.
                int dX = Math.abs(x - previousFingerPositionX);
                int dY = Math.abs(y - previousFingerPositionY);

                // A tie, including no movement at all, tells nothing about direction, so the event
                // goes to the pager.
                if (dX == dY) {
                    return false;
                }

                // Decided once per gesture: a mostly horizontal first move is left to paging and
                // checked again on the next move, while the first mostly vertical move commits the
                // rest of the gesture to dragging.
                if (needCheckDirection){
                    // we have to understand is this drag to dismiss or swipe by slider
                    if (dX > dY){
                        return false;
                    } else {
                        needCheckDirection = false;
                    }
                }

                // After a dismiss has started, moves are consumed but no longer move the layout.
                if (isClosing)
                    return true;

                int currentPositionX = (int) animatedLayout.getX();
                int currentPositionY = (int) animatedLayout.getY();

                if (isBeingScrolledUp(y)) {
                    if (!isScrollingUp){
                        isScrollingUp = true;
                    }

                    if (hasUserScrolledDownBefore()) {
                        int currentHeight = animatedLayout.getHeight();
                        animatedLayout.getLayoutParams().height = currentHeight - (currentPositionY - previousFingerPositionY);
                    }
                    // Upward moves only apply while the layout is not above where it was at touch
                    // down.
                    if (currentPositionY >= layoutPosition) {
                        animatedLayout.setY(currentPositionY + (y - previousFingerPositionY));
                        animatedLayout.setX(currentPositionX + (x - previousFingerPositionX));
                    }
                } else if (isBeingScrolledDown(y)) {
                    if (!isScrollingDown){
                        isScrollingDown = true;
                    }
                    // Down is the complement of up, so a move with unchanged Y lands here and
                    // shifts only X.
                    animatedLayout.setY(animatedLayout.getY() + (y - previousFingerPositionY));
                    animatedLayout.setX(animatedLayout.getX() + (x - previousFingerPositionX));
                }

                // Fades with distance below the rest position: with a height of 1000 px and the
                // layout 200 px lower, alpha is (1000 - 200) / 1000 = 0.8.
                float alpha = animatedLayout.getHeight();
                float offset = alpha - (animatedLayout.getY() - defaultLayoutY);
                alpha = offset / alpha;
                animatedLayout.setAlpha(alpha);
                animatedLayout.requestLayout();
                // Saved only for consumed moves, so the next move measures its delta from here.
                previousFingerPositionY = y;
                previousFingerPositionX = x;
                return true;
        }
        return false;
    }

    private boolean hasUserScrolledDownBefore() {
        return animatedLayout.getHeight() < defaultLayoutHeight;
    }

    private boolean hasUserScrolledDownEnoughToAutoClose(float newOffsetTop) {
        // Will return true if the user scrolled down enough
        return Math.abs(layoutPosition - newOffsetTop) > (defaultLayoutHeight) * (DISMISS_TOUCH_PERCENTAGE*0.01);
    }

    private boolean isBeingScrolledUp(int y) {
        // Screen Y grows downward, so a smaller Y than before means the finger moved up.
        return previousFingerPositionY > y;
    }

    private boolean isBeingScrolledDown(int y) {
        return !isBeingScrolledUp(y);
    }

    /**
     * Sets the closing flag, which is never cleared, so later moves are consumed without effect.
     */
    public void closeDownAndDismissDialog(float currentPosition) {
        isClosing = true;
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Targets screen height plus layout height, so the whole layout ends below the visible
        // area.
        int y = size.y;
        ObjectAnimator positionAnimator = ObjectAnimator.ofFloat(
                animatedLayout,
                "y",
                currentPosition, y + animatedLayout.getHeight());
        positionAnimator.setDuration(DISMISS_ANIMATION_DURATION);
        positionAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The activity finishes only when the animation ends; a cancelled animation leaves
                // it open.
                activity.finish();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        positionAnimator.start();
    }

    public void dismiss() {
        closeDownAndDismissDialog(animatedLayout.getY());
    }
}
