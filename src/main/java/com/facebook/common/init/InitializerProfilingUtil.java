package com.facebook.common.init;

import android.util.Log;

import com.facebook.common.time.MonotonicClock;

import javax.inject.Inject;

/**
 * Runs an init component and notes how long it took; slow ones are logged.
 */
public class InitializerProfilingUtil {

  private static final String TAG = "AppInit";

  /**
   * A component taking longer than this is logged.
   */
  public static final long SLOW_INIT_MS = 100;

  private final MonotonicClock clock;

  @Inject
  public InitializerProfilingUtil(MonotonicClock clock) {
    this.clock = clock;
  }

  /**
   * @return how long the component's init took, in ms
   */
  public long runInit(INeedInit component) {
    long start = clock.now();
    component.init();
    long elapsed = clock.now() - start;
    if (elapsed > SLOW_INIT_MS) {
      Log.w(TAG, component.getClass().getName() + ".init() took " + elapsed + " ms");
    }
    return elapsed;
  }
}
