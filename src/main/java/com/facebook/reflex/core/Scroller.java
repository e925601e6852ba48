package com.facebook.reflex.core;

import android.animation.ValueAnimator;

import com.facebook.reflex.animation.TransitionDescription;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * A widget that scrolls its content along one axis. Positions are in pixels of content; snap
 * points are the centers and half sizes of the pages a fling settles on.
 */
public class Scroller extends Widget {
  private float scrollPosition;
  private float contentAnchor;
  private float pageAnchor;
  private float[] snapCenters = new float[0];
  private float[] snapHalfSizes = new float[0];
  @Nullable private ValueAnimator animator;

  /**
   * Where the content's origin sits in the viewport, as a fraction of the viewport width.
   */
  public void setContentAnchor(float contentAnchor) {
    this.contentAnchor = contentAnchor;
  }

  /**
   * Which point of a page lines up with the content anchor, as a fraction of the page width.
   */
  public void setPageAnchor(float pageAnchor) {
    this.pageAnchor = pageAnchor;
  }

  public float getContentAnchor() {
    return contentAnchor;
  }

  public float getPageAnchor() {
    return pageAnchor;
  }

  public void setSnapPoints(float[] centers, float[] halfSizes) {
    Preconditions.checkArgument(centers.length == halfSizes.length);
    this.snapCenters = centers.clone();
    this.snapHalfSizes = halfSizes.clone();
  }

  public float[] getSnapCenters() {
    return snapCenters.clone();
  }

  public float[] getSnapHalfSizes() {
    return snapHalfSizes.clone();
  }

  public float getScrollPosition() {
    return scrollPosition;
  }

  /**
   * Moves to the position, at once or animated over the transition's duration. A new call stops
   * a scroll that is still running, from where it has got to.
   */
  public void scrollTo(float position, TransitionDescription transition) {
    if (animator != null) {
      animator.cancel();
      animator = null;
    }
    if (transition.isImmediate()) {
      scrollPosition = position;
      return;
    }
    ValueAnimator scroll = ValueAnimator.ofFloat(scrollPosition, position);
    scroll.setDuration(transition.getDurationMillis());
    if (transition.getTimingFunction() != null) {
      scroll.setInterpolator(transition.getTimingFunction());
    }
    scroll.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        scrollPosition = (Float) animation.getAnimatedValue();
      }
    });
    animator = scroll;
    scroll.start();
  }
}
