package com.facebook.springs;

/**
 * Arithmetic for animating with spring values.
 */
public class SpringUtil {

  private SpringUtil() {
  }

  public static double clamp(double value, double low, double high) {
    return Math.min(Math.max(value, low), high);
  }

  /**
   * Maps a value of the range [fromLow, fromHigh] linearly onto [toLow, toHigh]; values outside
   * the first range map outside the second.
   */
  public static double mapValueFromRangeToRange(
      double value, double fromLow, double fromHigh, double toLow, double toHigh) {
    double fromRange = fromHigh - fromLow;
    double normalized = fromRange == 0 ? 0 : (value - fromLow) / fromRange;
    return toLow + normalized * (toHigh - toLow);
  }
}
