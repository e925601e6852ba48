package com.facebook.common.stringformat;

import java.util.Locale;

/**
 * Formats strings for logs and machine-read text, in Locale.US so numbers keep ASCII digits.
 */
public final class StringFormatUtil {
  private StringFormatUtil() {
  }

  public static String format(String format, Object... args) {
    return String.format(Locale.US, format, args);
  }
}
