package com.facebook.resources;

import android.content.res.Resources;

/**
 * Helpers over {@link Resources}.
 */
public class ResourceUtils {

  private ResourceUtils() {
  }

  /**
   * The singular string for a count of one, else the plural one; the count fills the string's
   * placeholder, if it has one.
   */
  public static String getQuantityString(
      Resources resources, int singularResId, int pluralResId, int count) {
    return resources.getString(count == 1 ? singularResId : pluralResId, count);
  }
}
