/*
 * On each animator frame, cancels the animation if the tracked rows have changed, which makes the
 * cancel listener restore the views. Otherwise it applies the current 0-to-1 fraction.
 */
package com.facebook.widget.animatablelistview.custom;

import com.nineoldandroids.animation.ValueAnimator;

class InterceptAnimation$MyAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

  final InterceptAnimation animation;

  InterceptAnimation$MyAnimatorUpdateListener(InterceptAnimation animation) {
    this.animation = animation;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator valueAnimator) {
    if (animation.rowAnimation.isViewChanged()) {
      animation.animator.cancel();
    } else {
      animation.applyFraction((Float) animation.animator.getAnimatedValue());
    }
  }
}
