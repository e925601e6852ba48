package com.facebook.widget.refreshableview;

import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;

/**
 * An Animation which uses a time interpolator to rotate a drawable,
 * but is able to maintain the drawable's rotation when its animation
 * period changes. This is so that the drawable looks continuous even
 * if the animation speeds up or slows down.
 *
 * It uses drawable levels, so the passed in drawable should be a level
 * list or do something similar with its level. This is normally what
 * one would set as the passed in drawable to a ProgressBar or
 * ImageView when using this class.
 */
public class VelocityRotationAnimation extends Animation {

  private Drawable drawable;
  private long period;
  private float lastTime = 0f;
  private float elapsed = 0f;
  private float angle = 0f;
  private float degrees = 0f;
  private long duration = 0;
  private Interpolator interpolator;

  public VelocityRotationAnimation(Drawable drawable, long animationPeriod) {
    this.drawable = drawable;
    this.period = animationPeriod;
    setDuration(this.period);
  }

  @Override
  protected void applyTransformation(float interpolatedTime, Transformation t) {
    super.applyTransformation(interpolatedTime, t);

    // Extra rotation builds up only until the configured duration. After that the angle stays
    // fixed and only the base rotation continues.
    if (elapsed < duration) {
      float newTime = interpolatedTime * period;
      if (newTime >= lastTime) {
        elapsed += newTime - lastTime;
      } else { // we've run the period through 0
        elapsed += (period + newTime) - lastTime;
      }
      lastTime = newTime;
      // The extra rotation from configure(), eased by the interpolator and reduced modulo 360.
      angle = (degrees * interpolator.getInterpolation(elapsed/duration)) % 360f;
    }
    float offset = angle/360f;
    // Levels run 0..10000 per full turn. For example, time 0.25 plus a 90 degree angle gives (0.25
    // + 0.25) * 10000 = 5000.
    drawable.setLevel((int)(10000f * (interpolatedTime + offset)));
  }

  /**
   * Resets the angle of the rotation that occurred so far during
   * the animation.
   */
  public void resetState() {
    lastTime = 0f;
    elapsed = 0f;
    angle = 0f;
  }

  /**
   * This keeps the progress made so far; call resetState() to restart the added rotation. Until
   * this is called the duration is 0, so no extra rotation is applied.
   */
  public void configure(float degrees, long duration, Interpolator interpolator) {
    this.degrees = degrees;
    this.duration = duration;
    this.interpolator = interpolator;
  }
}
