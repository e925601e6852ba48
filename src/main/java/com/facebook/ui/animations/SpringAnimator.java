package com.facebook.ui.animations;

import android.view.animation.Interpolator;

import com.nineoldandroids.animation.ObjectAnimator;

/**
 * Animates a float property of an object from one value to another with a spring: it overshoots
 * the end value and settles on it, bouncing less each time.
 */
public class SpringAnimator {
  private static final float DEFAULT_SPRING_FACTOR = 0.4f;

  private final ObjectAnimator animator;
  private float springFactor = DEFAULT_SPRING_FACTOR;

  private SpringAnimator(ObjectAnimator animator) {
    this.animator = animator;
    this.animator.setInterpolator(new SpringInterpolator());
  }

  public static SpringAnimator create(Object target, String propertyName, float from, float to) {
    return new SpringAnimator(ObjectAnimator.ofFloat(target, propertyName, from, to));
  }

  /**
   * The length of one bounce, as a part of the whole animation: smaller factors bounce more often.
   */
  public SpringAnimator setSpringFactor(float springFactor) {
    this.springFactor = springFactor;
    return this;
  }

  public SpringAnimator setDuration(long durationMs) {
    animator.setDuration(durationMs);
    return this;
  }

  public void start() {
    animator.start();
  }

  private class SpringInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
      // A sine wave whose amplitude halves ten times over the animation, ending at 1.
      return (float) (Math.pow(2, -10 * input)
          * Math.sin((input - springFactor / 4) * (2 * Math.PI) / springFactor) + 1);
    }
  }
}
