/*
 * Sends frame callbacks to the platform Choreographer by handing it the platform callback that
 * each FrameCallbackWrapper holds; one shared instance is made lazily. getFrameCallback returns
 * the same platform object for a wrapper on each call, so removeFrameCallback finds the exact
 * callback that a post added.
 */
package com.facebook.ui.choreographer;

import android.view.Choreographer;

import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A {@link ChoreographerWrapper} over the main thread's {@link Choreographer}.
 */
@Singleton
public class DefaultChoreographerWrapper implements ChoreographerWrapper {

  private static volatile DefaultChoreographerWrapper instance;

  @Nullable private Choreographer choreographer;

  @Inject
  public DefaultChoreographerWrapper() {
  }

  public static DefaultChoreographerWrapper getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (DefaultChoreographerWrapper.class) {
        if (instance == null) {
          instance = new DefaultChoreographerWrapper();
        }
      }
    }
    return instance;
  }

  /**
   * The choreographer of the main thread, taken on first use (on that thread).
   */
  private Choreographer getChoreographer() {
    // Choreographer.getInstance returns the choreographer of the calling thread, which must have a
    // Looper, so the first call here fixes which thread's choreographer every later post and
    // remove uses.
    if (choreographer == null) {
      choreographer = Choreographer.getInstance();
    }
    return choreographer;
  }

  @Override
  public void postFrameCallback(FrameCallbackWrapper callback) {
    getChoreographer().postFrameCallback(callback.getFrameCallback());
  }

  @Override
  public void postFrameCallbackDelayed(FrameCallbackWrapper callback, long delayMillis) {
    getChoreographer().postFrameCallbackDelayed(callback.getFrameCallback(), delayMillis);
  }

  @Override
  public void removeFrameCallback(FrameCallbackWrapper callback) {
    getChoreographer().removeFrameCallback(callback.getFrameCallback());
  }
}
