/*
 * Stand-in for the Facebook maps engine's ValueAnimator (com.facebook.android.maps.internal), part
 * of the map engine that is not rebuilt here: a value that runs linearly from a start to an end
 * over a duration, stepped on the main thread about every frame, telling its listeners.
 */
package com.facebook.android.maps.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public class ValueAnimator implements Runnable {

  public interface AnimatorListener {
    void onAnimationStart(ValueAnimator animator);

    void onAnimationEnd(ValueAnimator animator);

    void onAnimationCancel(ValueAnimator animator);

    void onAnimationRepeat(ValueAnimator animator);
  }

  public interface AnimatorUpdateListener {
    void onAnimationUpdate(ValueAnimator animator);
  }

  private static final long FRAME_MS = 16;

  private final float from;
  private final float to;
  private final List<AnimatorListener> listeners = new ArrayList<AnimatorListener>();
  private final List<AnimatorUpdateListener> updateListeners =
      new ArrayList<AnimatorUpdateListener>();
  private final Handler handler = new Handler(Looper.getMainLooper());
  private long duration = 300;
  private long startTime;
  private float value;
  private boolean running;
  private Object tag;

  private ValueAnimator(float from, float to) {
    this.from = from;
    this.to = to;
    this.value = from;
  }

  public static ValueAnimator ofFloat(float from, float to) {
    return new ValueAnimator(from, to);
  }

  public static ValueAnimator ofInt(int from, int to) {
    return new ValueAnimator(from, to);
  }

  public ValueAnimator setDuration(long duration) {
    this.duration = duration;
    return this;
  }

  public void addListener(AnimatorListener listener) {
    listeners.add(listener);
  }

  public void addUpdateListener(AnimatorUpdateListener listener) {
    updateListeners.add(listener);
  }

  public void removeAllListeners() {
    listeners.clear();
    updateListeners.clear();
  }

  public void setTag(Object tag) {
    this.tag = tag;
  }

  public Object getTag() {
    return tag;
  }

  public float getAnimatedValue() {
    return value;
  }

  public void start() {
    running = true;
    startTime = SystemClock.uptimeMillis();
    value = from;
    for (AnimatorListener listener : new ArrayList<AnimatorListener>(listeners)) {
      listener.onAnimationStart(this);
    }
    handler.postDelayed(this, FRAME_MS);
  }

  @Override
  public void run() {
    if (!running) {
      return;
    }
    long elapsed = SystemClock.uptimeMillis() - startTime;
    float fraction = duration <= 0 ? 1f : Math.min(1f, elapsed / (float) duration);
    value = from + (to - from) * fraction;
    for (AnimatorUpdateListener listener : new ArrayList<AnimatorUpdateListener>(updateListeners)) {
      listener.onAnimationUpdate(this);
    }
    if (!running) {
      return;
    }
    if (fraction < 1f) {
      handler.postDelayed(this, FRAME_MS);
    } else {
      running = false;
      for (AnimatorListener listener : new ArrayList<AnimatorListener>(listeners)) {
        listener.onAnimationEnd(this);
      }
    }
  }

  public void cancel() {
    if (!running) {
      return;
    }
    running = false;
    handler.removeCallbacks(this);
    for (AnimatorListener listener : new ArrayList<AnimatorListener>(listeners)) {
      listener.onAnimationCancel(this);
    }
  }

  /** Stops it and lets go of its listeners and tag; it is not used again. */
  public void release() {
    running = false;
    handler.removeCallbacks(this);
    removeAllListeners();
    tag = null;
  }
}
