package com.facebook.common.util;

/**
 * Clamping and linear interpolation.
 */
public final class MathUtil {
  private MathUtil() {
  }

  public static int clamp(int value, int min, int max) {
    return Math.max(min, Math.min(max, value));
  }

  public static long clamp(long value, long min, long max) {
    return Math.max(min, Math.min(max, value));
  }

  public static float clamp(float value, float min, float max) {
    return Math.max(min, Math.min(max, value));
  }

  public static double clamp(double value, double min, double max) {
    return Math.max(min, Math.min(max, value));
  }

  /**
   * The value at the given fraction of the way from start to end (0 gives start, 1 gives end).
   */
  public static float interpolate(float start, float end, float fraction) {
    return start + (end - start) * fraction;
  }

  public static double interpolate(double start, double end, double fraction) {
    return start + (end - start) * fraction;
  }

}
