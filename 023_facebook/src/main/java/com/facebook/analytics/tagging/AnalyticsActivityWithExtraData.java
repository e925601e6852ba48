/*
 * Adds a map of extra named values beside the analytics tag.
 */
package com.facebook.analytics.tagging;

import java.util.Map;

public interface AnalyticsActivityWithExtraData extends AnalyticsActivity {
  Map<String, Object> getExtraData();
}
