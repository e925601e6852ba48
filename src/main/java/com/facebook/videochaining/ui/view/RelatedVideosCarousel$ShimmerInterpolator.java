package com.facebook.videochaining.ui.view;

import android.view.animation.Interpolator;

/**
 * The pace of the loading shimmer's slide: slow at both ends and fast in the middle.
 */
class RelatedVideosCarousel$ShimmerInterpolator implements Interpolator {
  @Override
  public float getInterpolation(float input) {
    return input * input * (3 - 2 * input);
  }
}
