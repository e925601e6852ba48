package com.facebook.common.util;

import java.util.Locale;

/**
 * Helpers over locales.
 */
public final class LocaleUtil {
  private LocaleUtil() {
  }

  /**
   * The locale's country code ("US"), empty when the locale names no country.
   */
  public static String getCountry(Locale locale) {
    String country = locale.getCountry();
    return country == null ? "" : country;
  }
}
