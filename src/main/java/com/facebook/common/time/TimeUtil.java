package com.facebook.common.time;

/**
 * Unit conversions for time spans in milliseconds.
 */
public final class TimeUtil {
  private TimeUtil() {
  }

  public static long minutesToMillis(long minutes) {
    return minutes * 60L * 1000L;
  }
}
