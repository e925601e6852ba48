/*
 * Stand-in for the Facebook maps engine's GrandCentralDispatch (com.facebook.android.maps.internal),
 * part of the map engine that is not rebuilt here: runs work on the main thread after a delay,
 * under a key by which it can be cancelled.
 */
package com.facebook.android.maps.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public final class GrandCentralDispatch {

  public interface Dispatchable extends Runnable {
  }

  private static Handler handler;

  private GrandCentralDispatch() {
  }

  private static synchronized Handler handler() {
    if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
      handler = new Handler(Looper.getMainLooper());
    }
    return handler;
  }

  public static void dispatchDelayed(Dispatchable dispatchable, String key, long delayMs) {
    handler().postAtTime(dispatchable, key, SystemClock.uptimeMillis() + delayMs);
  }

  /** Drops every dispatch still waiting under this key. */
  public static void cancel(String key) {
    handler().removeCallbacksAndMessages(key);
  }
}
