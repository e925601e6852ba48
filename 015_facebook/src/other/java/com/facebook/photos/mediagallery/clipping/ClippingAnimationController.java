/*
 * Runs a 300 ms accelerate-decelerate animation of a ClippingImageView between two DrawingRules
 * given in screen coordinates. startAnimation converts both rules to view-local coordinates and
 * hands the drawable and the rules to the view. On each frame, a blend of the two rules is written
 * into the view through replaceRule. The animator field is non-null only while an animation runs,
 * because the end and cancel listeners clear it.
 */
package com.facebook.photos.mediagallery.clipping;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.google.common.base.Preconditions;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ValueAnimator;

import javax.annotation.Nullable;

/**
 * Animates a {@link ClippingImageView} from one {@link DrawingRule} to another.
 */

public class ClippingAnimationController {

  @Nullable DrawingRule fromRule;
  @Nullable DrawingRule toRule;
  @Nullable ValueAnimator animator;
  final ClippingImageView imageView;

  /**
   * Two DrawingRule objects are swapped back and forth. replaceRule returns the view's previous
   * rule, which becomes the scratch rule for the next frame, so after the first frames no new
   * rules are allocated.
   */
  private ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {

    private DrawingRule rule;

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
      float timeFactor = (Float) animation.getAnimatedValue();
      if (rule == null) {
        rule = new DrawingRule();
      }
      interpolateRules(fromRule, toRule, timeFactor, rule);
      rule = imageView.replaceRule(rule);
    }
  };

  private Animator.AnimatorListener animatorListener = new AnimatorListenerAdapter() {
    @Override
    public void onAnimationCancel(Animator animation) {
      animator = null;
      imageView.invalidate();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
      animator = null;
      imageView.invalidate();
    }
  };

  public ClippingAnimationController(ClippingImageView imageView) {
    this.imageView = imageView;
  }

  public void startAnimation(
      Drawable drawable,
      DrawingRule from,
      DrawingRule to,
      @Nullable ClipAnimationListener listener) {
    // Cancelling first lets the cancel and end listeners clear the old animator before the new one
    // is stored in the same field.
    if (animator != null) {
      animator.cancel();
    }

    this.fromRule = toLocalRule(from);
    this.toRule = toLocalRule(to);

    imageView.setDrawable(drawable);
    imageView.onBeforeAnimationStart(fromRule, toRule);

    animator = ValueAnimator.ofFloat(0f, 1f);
    animator.setDuration(300L);
    animator.setInterpolator(new AccelerateDecelerateInterpolator());
    animator.addUpdateListener(updateListener);
    animator.addListener(animatorListener);

    if (listener != null) {
      // The listener must implement both Animator.AnimatorListener and
      // ValueAnimator.AnimatorUpdateListener, or these casts throw ClassCastException.
      animator.addListener((Animator.AnimatorListener) listener);
      animator.addUpdateListener((ValueAnimator.AnimatorUpdateListener) listener);
    }

    animator.start();
  }

  public boolean isAnimating() {
    return animator != null;
  }

  public DrawingRule getInterpolatedRule() {
    Preconditions.checkNotNull(animator);
    Preconditions.checkNotNull(toRule);
    Preconditions.checkNotNull(fromRule);

    DrawingRule rule = new DrawingRule();
    interpolateRules(fromRule, toRule, animator != null ? (Float) animator.getAnimatedValue() : 1f, rule);
    // The blend is made in view-local coordinates and converted back to screen coordinates for the
    // caller.
    return toScreenRule(rule);
  }

  private DrawingRule toLocalRule(DrawingRule rule) {
    int[] viewOffset = new int[2];
    // Subtracting the view's screen position moves a rule into view coordinates. For example, a
    // view at screen (0, 50) and a clip rect top of 200 give a local top of 150; toScreenRule adds
    // the position back.
    imageView.getLocationOnScreen(viewOffset);
    DrawingRule offset = new DrawingRule();
    offset.imageRect.set(rule.imageRect);
    offset.clipRect.set(rule.clipRect);
    offset.imageRect.offset(-viewOffset[0], -viewOffset[1]);
    offset.clipRect.offset(-viewOffset[0], -viewOffset[1]);
    return offset;
  }

  private DrawingRule toScreenRule(DrawingRule rule) {
    int[] viewOffset = new int[2];
    imageView.getLocationOnScreen(viewOffset);
    DrawingRule offset = new DrawingRule();
    offset.imageRect.set(rule.imageRect);
    offset.clipRect.set(rule.clipRect);
    offset.imageRect.offset(viewOffset[0], viewOffset[1]);
    offset.clipRect.offset(viewOffset[0], viewOffset[1]);
    return offset;
  }

  private void interpolateRules(DrawingRule fromRule, DrawingRule toRule,
      float timeFactor, DrawingRule outRule) {
    interpolateRect(fromRule.clipRect, toRule.clipRect, timeFactor, outRule.clipRect);
    interpolateRect(fromRule.imageRect, toRule.imageRect, timeFactor, outRule.imageRect);
  }

  private void interpolateRect(Rect from, Rect to, float timeFactor, Rect outRect) {
    // Linear blend per edge: from.left 0 and to.left 100 at timeFactor 0.25 give 25. The int casts
    // truncate toward zero, so 24.9 becomes 24.
    float interpolatedLeft = from.left + (to.left - from.left) * timeFactor;
    float interpolatedRight = from.right + (to.right - from.right) * timeFactor;
    float interpolatedTop = from.top + (to.top - from.top) * timeFactor;
    float interpolatedBottom = from.bottom + (to.bottom - from.bottom) * timeFactor;
    outRect.set((int) interpolatedLeft, (int) interpolatedTop,
        (int) interpolatedRight, (int) interpolatedBottom);
  }
}
