/*
 * Lazily starts one background-priority HandlerThread and hands out a handler on its looper. The
 * static field keeps that handler, so every later call returns the same one.
 */
package com.facebook.base.broadcast;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

/**
 * The handler of one background thread that broadcast receivers can run on.
 */
public final class Handler_BackgroundBroadcastThreadMethodAutoProvider extends AbstractProvider<Handler> {

  private static Handler sHandler;

  @Override
  public Handler get() {
    return getInstance(this);
  }

  public static synchronized Handler getInstance(InjectorLike injector) {
    // The class lock makes concurrent first calls start a single thread. The injector argument is
    // not used.
    if (sHandler == null) {
      HandlerThread thread =
          new HandlerThread("BackgroundBroadcastThread", Process.THREAD_PRIORITY_BACKGROUND);
      thread.start();
      sHandler = new Handler(thread.getLooper());
    }
    return sHandler;
  }
}
