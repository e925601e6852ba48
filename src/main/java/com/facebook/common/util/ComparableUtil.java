package com.facebook.common.util;

/**
 * Comparisons over Comparable values.
 */
public final class ComparableUtil {
  private ComparableUtil() {
  }

  /**
   * True when the value is equal to or greater than the minimum.
   */
  public static <T extends Comparable<? super T>> boolean isAtLeast(T value, T minimum) {
    return value.compareTo(minimum) >= 0;
  }
}
