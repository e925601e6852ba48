/*
 * Fades the second layer of a layered drawable from opaque to transparent, once, over a given
 * duration. startTransition records the start time and marks the animation running. Each draw then
 * recomputes that layer's alpha from elapsed uptime and invalidates itself until alpha reaches 0.
 * After that the state is finished and further startTransition calls are ignored.
 */
package com.facebook.feed.viewstate;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.SystemClock;

public class UnseenBackgroundDrawable extends LayerDrawable {

  private Drawable secondDrawable;

  private int alpha;
  private int duration;
  private long lastUpdateTime;
  private Drawable firstDrawable;
  private UnseenBackgroundDrawable$AnimationState animationState;

  public UnseenBackgroundDrawable(Drawable[] drawables) {
    super(drawables);
    // Needs at least two layers; index 1 is the layer that fades.
    this.firstDrawable = drawables[0];
    this.secondDrawable = drawables[1];
    animationState = UnseenBackgroundDrawable$AnimationState.TRANSITION_NONE;
    alpha = 255;
  }

  public void startTransition(int duration) {
    if (animationState != UnseenBackgroundDrawable$AnimationState.TRANSITION_FINISHED
        && animationState != UnseenBackgroundDrawable$AnimationState.TRANSITION_RUNNING) {
      lastUpdateTime = SystemClock.uptimeMillis();
      this.duration = duration;
      animationState = UnseenBackgroundDrawable$AnimationState.TRANSITION_RUNNING;
      invalidateSelf();
    }
  }

  @Override
  public void draw(Canvas canvas) {
    if (animationState == UnseenBackgroundDrawable$AnimationState.TRANSITION_RUNNING) {
      updateAlpha();
    }
    super.draw(canvas);
  }

  private void updateAlpha() {
    // Progress is elapsed time over duration, and a zero duration finishes at once. Example:
    // duration 400 with 100 ms elapsed gives progress 0.25 and alpha (int)(255*0.75) = 191.
    double progress = duration == 0 ? 1.0 : (double) (SystemClock.uptimeMillis() - lastUpdateTime) / duration;
    alpha = (int) (255 * (1 - progress));
    if (alpha <= 0) {
      alpha = 0;
      animationState = UnseenBackgroundDrawable$AnimationState.TRANSITION_FINISHED;
    }
    secondDrawable.setAlpha(alpha);
    if (animationState == UnseenBackgroundDrawable$AnimationState.TRANSITION_RUNNING) {
      invalidateSelf();
    }
  }
}
