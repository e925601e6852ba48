/*
 * Lets an implementer supply the AnalyticsTag that identifies it to analytics.
 */
package com.facebook.analytics.tagging;

public interface AnalyticsActivity {
  AnalyticsTag getAnalyticsTag();
}
