package com.facebook.ui.animations;

import javax.annotation.Nullable;

/**
 * Animates properties of one view (its alpha, its vertical offset) over a set duration.
 */
public interface ViewAnimator {

  /**
   * Hears the animations of a {@link ViewAnimator}.
   */
  interface Listener {
    void onAnimationStart();

    void onAnimationEnd();

    void onAnimationCancel();
  }

  /**
   * A {@link Listener} whose methods do nothing; subclasses override what they need.
   */
  class SimpleListener implements Listener {
    @Override
    public void onAnimationStart() {
    }

    @Override
    public void onAnimationEnd() {
    }

    @Override
    public void onAnimationCancel() {
    }
  }

  void setDuration(long durationMs);

  void setListener(@Nullable Listener listener);

  /**
   * Sets the alpha now, stopping a running animation.
   */
  void setAlpha(float alpha);

  void animateAlpha(float alpha);

  /**
   * Animates the view's vertical offset to the value.
   */
  void translationY(float translationY);
}
