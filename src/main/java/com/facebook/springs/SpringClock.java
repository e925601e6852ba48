package com.facebook.springs;

import android.os.SystemClock;

import com.facebook.common.time.Clock;

/**
 * The clock springs advance by: milliseconds since boot, not counting deep sleep (the time
 * base of animation frames).
 */
public class SpringClock implements Clock {
  @Override
  public long now() {
    return SystemClock.uptimeMillis();
  }
}
