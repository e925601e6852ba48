package com.facebook.photos.mediagallery.clipping;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.google.common.base.Preconditions;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;

import javax.annotation.Nullable;

/**
 * Animates a ClippingImageView between two DrawingRules. While animating, the rules are kept in
 * the view's local coordinates.
 */
public class ClippingAnimationController {
    @Nullable DrawingRule fromRule;
    @Nullable DrawingRule toRule;
    @Nullable ValueAnimator animator;
    final ClippingImageView view;

    private ValueAnimator.AnimatorUpdateListener updateListener =
            new ValueAnimator.AnimatorUpdateListener() {
                // Scratch rule reused across frames. After the first frame it holds the rule
                // swapped out of the view, so two DrawingRule objects alternate and no rule is
                // allocated per frame.
                private DrawingRule rule;
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    float percentage = (Float) valueAnimator.getAnimatedValue();
                    if (rule == null) {
                        rule = new DrawingRule();
                    }

                    // fromRule and toRule are assigned in startAnimation before this listener is
                    // registered.
                    interpolateRules(fromRule, toRule, percentage, rule);
                    rule = view.swapRule(rule);
                }
            };

    public ClippingAnimationController(final ClippingImageView view) {
        this.view = view;
    }

    private Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // The field is cleared only when the event comes from the current animator, so a
            // replaced animator reporting late does not null out its successor.
            if (animation == animator) {
                animator = null;
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    };

    /**
     * Inside startAnimation(), the animation controller will actually set the drawable
     * and the rules and begin the animation.
     *
     * Initially, use the fromRule for drawing. Once the ValueAnimator's value changes,
     * linearly interpolate between the two rules on every update.
     */
    public void startAnimation(
            Drawable drawable,
            DrawingRule fromRule,
            DrawingRule toRule,
            @Nullable ClipAnimationListener clipAnimationListener) {
        // If we're already animating, cancel
        if (animator != null) {
            animator.cancel();
        }

        // Record the initial values
        this.fromRule = toLocalRule(fromRule);
        // toLocalRule copies the rects, so the caller's rules are never offset in place.
        this.toRule = toLocalRule(toRule);
        view.setDrawable(drawable);

        // This hook runs after setDrawable so it sees the new drawable (GlClippingImageView sizes
        // its views from it), and before any rule reaches the view.
        view.onBeforeAnimationStart2(this.fromRule, this.toRule);

        // The value runs from 0 to 1, and updateListener uses it directly as the interpolation
        // fraction.
        animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(300);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(updateListener);
        animator.addListener(animatorListener);

        if (clipAnimationListener != null) {
            // ClipAnimationListener implements both interfaces, so both casts always succeed.
            animator.addListener((Animator.AnimatorListener) clipAnimationListener);
            animator.addUpdateListener((ValueAnimator.AnimatorUpdateListener) clipAnimationListener);
        }

        animator.start();
    }

    /**
     * Stops any running animation.
     */
    public void cancel() {
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }

    /**
     * True from startAnimation until the controller's own listener or cancel() clears the field.
     */
    public boolean isAnimating() {
        return animator != null;
    }

    /**
     * Gets the current drawing rule for the animation. Note that this is only the rule –
     * you should make sure the drawable is clipped with this rule or the image will look wrong.
     */
    public DrawingRule getCurrentRule() {
        Preconditions.checkNotNull(toRule);
        Preconditions.checkNotNull(fromRule);
        float percentage = animator != null ? ((Float) animator.getAnimatedValue()).floatValue() : 1f;
        // A fresh rule is built, so the caller never receives the object the view is drawing with.
        DrawingRule rule = new DrawingRule();
        interpolateRules(fromRule, toRule, percentage, rule);
        return toScreenRule(rule);
    }

    /**
     * DrawingRules are specified in screen coordinates, while the view we're drawing on might
     * not actually be fullscreen. We offset all coordinate systems to always be in local view
     * coordinates during the animation, and then map all getter results to screen coordinates.
     *
     * e.g. if the view's top-left is on (500, 200) of the screen, the rule, mapped to local view
     * coordinates, will have all of its points and rectangles moved by -500 in x and -200 in y.
     * The result of getCurrentRule() will be the current local rule's points offset by +500 and
     * +200 respectively.
     */
    private DrawingRule toLocalRule(DrawingRule rule) {
        int[] screenCoords = new int[2];
        view.getLocationOnScreen(screenCoords);

        DrawingRule res = new DrawingRule();
        res.outerRect.set(rule.outerRect);
        res.innerRect.set(rule.innerRect);

        res.outerRect.offset(-screenCoords[0], -screenCoords[1]);
        res.innerRect.offset(-screenCoords[0], -screenCoords[1]);
        return res;
    }

    private DrawingRule toScreenRule(DrawingRule rule) {
        int[] screenCoords = new int[2];
        view.getLocationOnScreen(screenCoords);

        DrawingRule res = new DrawingRule();
        res.outerRect.set(rule.outerRect);
        res.innerRect.set(rule.innerRect);

        res.outerRect.offset(screenCoords[0], screenCoords[1]);
        res.innerRect.offset(screenCoords[0], screenCoords[1]);
        return res;
    }

    /**
     * Linearly interpolates both rects of the two rules into output.
     */
    private void interpolateRules(
            DrawingRule from,
            DrawingRule to,
            float valueFactor,
            DrawingRule output) {
        interpolateRects(from.innerRect, to.innerRect, valueFactor, output.innerRect);
        interpolateRects(from.outerRect, to.outerRect, valueFactor, output.outerRect);
    }

    /**
     * Linearly interpolates each edge of the two rects into output.
     */
    private void interpolateRects(
            Rect from,
            Rect to,
            float valueFactor,
            Rect output) {
        // Example: from.left 0, to.left 99, factor 0.25 gives 24.75. The int cast truncates toward
        // zero, giving 24.
        float left = from.left + (to.left - from.left) * valueFactor;
        float right = from.right + (to.right - from.right) * valueFactor;
        output.set(
                (int) left,
                (int) (from.top + (to.top - from.top) * valueFactor),
                (int) right,
                (int) (from.bottom + (to.bottom - from.bottom) * valueFactor));
    }
}
