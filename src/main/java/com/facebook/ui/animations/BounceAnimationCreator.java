package com.facebook.ui.animations;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.PropertyValuesHolder;

/**
 * Makes a short bounce of a view at its full size: the named float properties (e.g. "scaleX" and
 * "scaleY") swing a little above and below 1 and settle at 1.
 */
public final class BounceAnimationCreator {

  private static final float[] BOUNCE_VALUES = {1.0f, 1.1f, 0.95f, 1.0f};
  private static final long BOUNCE_DURATION_MS = 300;

  private BounceAnimationCreator() {
  }

  public static ObjectAnimator create(Object target, String... propertyNames) {
    PropertyValuesHolder[] values = new PropertyValuesHolder[propertyNames.length];
    for (int i = 0; i < propertyNames.length; i++) {
      values[i] = PropertyValuesHolder.ofFloat(propertyNames[i], BOUNCE_VALUES);
    }
    ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, values);
    animator.setDuration(BOUNCE_DURATION_MS);
    return animator;
  }
}
