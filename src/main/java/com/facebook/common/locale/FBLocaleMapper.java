package com.facebook.common.locale;

import java.util.Locale;

/**
 * Writes a locale as the server names locales: language and country joined by an underscore
 * ("en_US"), with the language codes that Java renamed given their current names.
 */
public final class FBLocaleMapper {
  private FBLocaleMapper() {
  }

  public static String toLocaleString(Locale locale) {
    String language = locale.getLanguage();
    // Java keeps the withdrawn codes for Hebrew, Indonesian and Yiddish.
    if ("iw".equals(language)) {
      language = "he";
    } else if ("in".equals(language)) {
      language = "id";
    } else if ("ji".equals(language)) {
      language = "yi";
    }
    String country = locale.getCountry();
    return country.isEmpty() ? language : language + "_" + country;
  }

  public static String getLocaleString(Locale locale) {
    return toLocaleString(locale);
  }
}
