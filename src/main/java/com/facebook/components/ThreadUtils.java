package com.facebook.components;

import android.os.Looper;

/**
 * Mounting touches views, so it may only happen on the main thread.
 */
final class ThreadUtils {

  private ThreadUtils() {
  }

  static void assertMainThread() {
    if (Looper.myLooper() != Looper.getMainLooper()) {
      throw new IllegalStateException("This must run on the main thread");
    }
  }
}
