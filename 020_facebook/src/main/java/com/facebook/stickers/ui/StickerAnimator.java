package com.facebook.stickers.ui;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * Wraps a ValueAnimator and remembers whether start() was ever called.
 */
public class StickerAnimator {
  /**
   * Set only by start(); end() and cancel() leave it true.
   */
  boolean started;
  ValueAnimator animator;

  public StickerAnimator(ValueAnimator animator) {
    this.animator = animator;
    started = false;
  }

  public boolean isStarted() {
    return started;
  }

  public void start() {
    started = true;
    animator.start();
  }

  public void end() {
    animator.end();
  }

  public boolean isRunning() {
    return animator.isRunning();
  }

  public boolean isEnded() {
    return !animator.isStarted();
  }

  public void addUpdateListener(ValueAnimator.AnimatorUpdateListener listener) {
    animator.addUpdateListener(listener);
  }

  public void cancel() {
    animator.cancel();
  }

  public void setRepeatCount(int repeatCount) {
    animator.setRepeatCount(repeatCount);
  }

  public void setDuration(int duration) {
    animator.setDuration(duration);
  }
}
