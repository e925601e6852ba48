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
    animator.d();
  }

  public void end() {
    animator.f();
  }

  public boolean isRunning() {
    return animator.h();
  }

  public boolean isEnded() {
    return animator.g();
  }

  public void addUpdateListener(ValueAnimator.AnimatorUpdateListener listener) {
    animator.a(listener);
  }

  public void cancel() {
    animator.a();
  }

  public void setRepeatCount(int repeatCount) {
    animator.a(repeatCount);
  }

  public void setDuration(int duration) {
    animator.b(duration);
  }
}
