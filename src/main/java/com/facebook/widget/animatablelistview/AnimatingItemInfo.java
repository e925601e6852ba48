package com.facebook.widget.animatablelistview;

/**
 * The state of a list item that is animating in or out. The animation offset runs between -1 or 1
 * (fully out to one side) and 0 (in place); an ObjectAnimator drives it through the
 * "animationOffset" property.
 */
public class AnimatingItemInfo {
  private float animationOffset;

  public float getAnimationOffset() {
    return animationOffset;
  }

  public void setAnimationOffset(float animationOffset) {
    this.animationOffset = animationOffset;
  }
}
