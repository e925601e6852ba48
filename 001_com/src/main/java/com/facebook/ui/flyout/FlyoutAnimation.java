/*
 * Builds scale animations for a view from the values held by a FlyoutAnimationBuilder. Both
 * methods play pivot and scale animators together on the same view for the builder's duration, and
 * differ only in the interpolator, one decelerating and one accelerating. Neither method starts
 * the returned set, so the caller must start it.
 */
package com.facebook.ui.flyout;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * Animator utility class for creating common animations.
 */
public class FlyoutAnimation {
  public static AnimatorSet createDecelerateAnimation(FlyoutAnimationBuilder toBuild) {
    final AnimatorSet toReturn = new AnimatorSet();

    View view = toBuild.getView();
    // The pivot animators run from a value to that same value, pinning the pivot at the builder's
    // point so the scaling happens around it. scaleX and scaleY move from the from values to the
    // to values; for example, 0 to 1 grows the view from nothing to full size.
    toReturn.playTogether(new Animator[] {
               ObjectAnimator.ofFloat(view, "pivotX", toBuild.getPivotX(), toBuild.getPivotX()),
               ObjectAnimator.ofFloat(view, "pivotY", toBuild.getPivotY(), toBuild.getPivotY()),
               ObjectAnimator.ofFloat(
                   view, "scaleX", toBuild.getFromScaleX(), toBuild.getToScaleX()),
               ObjectAnimator.ofFloat(
                   view, "scaleY", toBuild.getFromScaleY(), toBuild.getToScaleY())});
    // Set on the whole set, the interpolator and the duration apply to every child animator.
    toReturn.setInterpolator(new DecelerateInterpolator());
    toReturn.setDuration(toBuild.getDuration());

    return toReturn;
  }

  public static AnimatorSet createAccelerateAnimation(FlyoutAnimationBuilder toBuild) {
    final AnimatorSet toReturn = new AnimatorSet();

    View view = toBuild.getView();
    toReturn.playTogether(new Animator[] {
               ObjectAnimator.ofFloat(view, "pivotX", toBuild.getPivotX(), toBuild.getPivotX()),
               ObjectAnimator.ofFloat(view, "pivotY", toBuild.getPivotY(), toBuild.getPivotY()),
               ObjectAnimator.ofFloat(
                   view, "scaleX", toBuild.getFromScaleX(), toBuild.getToScaleX()),
               ObjectAnimator.ofFloat(
                   view, "scaleY", toBuild.getFromScaleY(), toBuild.getToScaleY())});
    // Accelerating easing, which is the only difference from createDecelerateAnimation.
    toReturn.setInterpolator(new AccelerateInterpolator());
    toReturn.setDuration(toBuild.getDuration());

    return toReturn;
  }
}
