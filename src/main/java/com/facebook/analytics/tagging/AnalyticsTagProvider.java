package com.facebook.analytics.tagging;

import javax.annotation.Nullable;

/**
 * Tells which analytics tag (the module of the screen the user is on) events are counted to.
 */
public interface AnalyticsTagProvider {

  /**
   * The tag of the screen on display, null when none is (or it has none).
   */
  @Nullable
  AnalyticsTag getAnalyticsTag();
}
