package com.facebook.ui.animations;

import android.view.View;

/**
 * Fades the view behind a full screen photo (the feed it was opened from): it fades out while the
 * photo opens, fades back in while it closes, and follows the drag of a photo being swiped away.
 * A value of 1 shows the view fully, 0 hides it.
 */
public class BackgroundAnimator {
  private final ViewAnimator viewAnimator;

  public BackgroundAnimator(View view, ViewAnimatorFactory viewAnimatorFactory) {
    this.viewAnimator = viewAnimatorFactory.create(view);
  }

  /**
   * Sets the value now, stopping a running fade.
   */
  public void setValue(float value) {
    viewAnimator.setAlpha(clamp(value));
  }

  /**
   * Animates towards the value that a drag progress gives: the view is fully shown once the
   * progress reaches {@code fullAt}.
   */
  public void animateTo(float progress, float fullAt) {
    float value = fullAt > 0 ? progress / fullAt : 1.0f;
    viewAnimator.animateAlpha(clamp(value));
  }

  public void fadeIn() {
    viewAnimator.animateAlpha(1.0f);
  }

  public void fadeOut() {
    viewAnimator.animateAlpha(0.0f);
  }

  /**
   * Shows or hides the view at once.
   */
  public void reset(boolean visible) {
    viewAnimator.setAlpha(visible ? 1.0f : 0.0f);
  }

  private static float clamp(float value) {
    return Math.max(0.0f, Math.min(1.0f, value));
  }
}
