package com.facebook.graphql.querybuilder.common;

import android.content.res.Resources;

import javax.annotation.Nullable;

/**
 * The image scale that queries ask for by default: the pixel ratio of this device's screen, sent
 * as a string ("1", "1.5", "2", ...).
 */
public final class GraphQlQueryDefaults {
  /** The scale to send when the screen's is not known. */
  public static final String DEFAULT_VALUE = "1";

  private GraphQlQueryDefaults() {
  }

  /**
   * The screen's pixel ratio, e.g. "2" for a density of 2.0 and "1.5" for 1.5; null when the
   * screen reports none.
   */
  @Nullable
  public static String getDefaultScale() {
    float density = Resources.getSystem().getDisplayMetrics().density;
    if (density <= 0) {
      return null;
    }
    return density == (int) density ? String.valueOf((int) density) : String.valueOf(density);
  }
}
