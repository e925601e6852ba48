package com.facebook.reflex;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Stands in for an Android animation on a view whose content is a Reflex widget: each frame the
 * base animation is sampled and its result goes to the widget through the helper, while the view
 * itself is left untransformed.
 */
class AndroidAnimationHelper$AnimationProxy extends Animation {
  private final AndroidAnimationHelper helper;
  private final Animation baseAnimation;

  AndroidAnimationHelper$AnimationProxy(AndroidAnimationHelper helper, Animation baseAnimation) {
    this.helper = helper;
    this.baseAnimation = baseAnimation;
    setDuration(baseAnimation.getDuration());
    setStartOffset(baseAnimation.getStartOffset());
    setFillAfter(baseAnimation.getFillAfter());
    setFillBefore(baseAnimation.getFillBefore());
  }

  @Override
  public void initialize(int width, int height, int parentWidth, int parentHeight) {
    super.initialize(width, height, parentWidth, parentHeight);
    baseAnimation.initialize(width, height, parentWidth, parentHeight);
  }

  @Override
  public void setStartTime(long startTimeMillis) {
    super.setStartTime(startTimeMillis);
    baseAnimation.setStartTime(startTimeMillis);
  }

  @Override
  public void reset() {
    super.reset();
    baseAnimation.reset();
  }

  @Override
  public void cancel() {
    super.cancel();
    baseAnimation.cancel();
  }

  @Override
  public boolean getTransformation(long currentTime, Transformation outTransformation) {
    helper.applyAnimationFrame(baseAnimation, currentTime);
    outTransformation.clear();
    return !baseAnimation.hasEnded();
  }
}
