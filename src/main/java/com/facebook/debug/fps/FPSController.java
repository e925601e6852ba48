package com.facebook.debug.fps;

import android.view.Choreographer;

import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Measures the time between drawn frames while started, and hands each to its listener. Frames
 * come from the main thread's Choreographer. start() and stop() are called on the main thread.
 */
@Singleton
public class FPSController {
  private static FPSController sInstance;

  @Nullable private FpsListener mListener;
  @Nullable private FPSController$FPSTimingSource mTimingSource;
  private long mLastFrameNanos = -1;
  private boolean mStarted;

  @Inject
  public FPSController() {
  }

  public static FPSController getInstance(InjectorLike injector) {
    synchronized (FPSController.class) {
      if (sInstance == null) {
        sInstance = new FPSController();
      }
      return sInstance;
    }
  }

  public void setListener(@Nullable FpsListener listener) {
    mListener = listener;
  }

  public void start() {
    if (mStarted) {
      return;
    }
    mStarted = true;
    mLastFrameNanos = -1;
    if (mTimingSource == null) {
      mTimingSource = new ChoreographerTimingSource(this, Choreographer.getInstance());
    }
    mTimingSource.start(this);
  }

  public void stop() {
    if (!mStarted) {
      return;
    }
    mStarted = false;
    if (mTimingSource != null) {
      mTimingSource.stop(this);
    }
  }

  /**
   * A frame was drawn: the listener hears the time since the previous one.
   */
  public void doFrame(FPSController$FPSTimingSource source) {
    long now = System.nanoTime();
    if (mLastFrameNanos >= 0 && mListener != null) {
      mListener.onFrame((int) ((now - mLastFrameNanos) / 1000000L));
    }
    mLastFrameNanos = now;
  }
}
