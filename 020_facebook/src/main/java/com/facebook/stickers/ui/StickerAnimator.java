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
  /**
   * Set by pause() and cleared by start() and stop(); the play time kept then lets start() go on
   * from where the animation was paused.
   */
  boolean paused;
  long pausedPlayTime;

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
    if (paused) {
      animator.setCurrentPlayTime(pausedPlayTime);
      paused = false;
    }
  }

  /**
   * Stops a running animation where it is; start() goes on from there.
   */
  public void pause() {
    if (animator.isRunning()) {
      pausedPlayTime = animator.getCurrentPlayTime();
      paused = true;
      animator.cancel();
    }
  }

  public boolean isPaused() {
    return paused;
  }

  /**
   * Stops the animation and forgets a paused position, so the next start() begins anew.
   */
  public void stop() {
    paused = false;
    animator.cancel();
  }

  /**
   * Neither running nor paused.
   */
  public boolean isStopped() {
    return !paused && !animator.isRunning();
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

  /**
   * Where the next start() begins: a frame is a value of the animator, which runs linearly over
   * its play time in ms (BitmapAnimationDrawable.createAnimator), so it is also that play time. A
   * negative index leaves the position alone.
   */
  public void setFrameIndex(int frameIndex) {
    if (frameIndex >= 0) {
      pausedPlayTime = Math.min(frameIndex, animator.getDuration());
      paused = true;
    }
  }

  /**
   * How many times start() plays the animation through (at least once).
   */
  public void setPlayCount(int playCount) {
    animator.setRepeatCount(Math.max(playCount, 1) - 1);
  }
}
