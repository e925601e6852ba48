package com.facebook.common.util;

import java.util.Locale;

/**
 * Formatting and case changes with an explicit locale. format() and the "LocaleSafe" forms use
 * Locale.US (for ids, URIs and logs); formatLocalized() uses the user's locale, for text shown to
 * the user.
 */
public final class StringLocaleUtil {
  private StringLocaleUtil() {
  }

  public static String format(String format, Object... args) {
    return String.format(Locale.US, format, args);
  }

  public static String formatLocalized(String format, Object... args) {
    return String.format(Locale.getDefault(), format, args);
  }

  public static String toLowerCase(String text) {
    return text.toLowerCase(Locale.US);
  }

  public static String toUpperCase(String text) {
    return text.toUpperCase(Locale.US);
  }
}
