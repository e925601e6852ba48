/*
 * Adds no methods of its own and inherits only the analytics tag getter.
 */
package com.facebook.analytics.tagging;

public interface AnalyticsFragment extends AnalyticsActivity {
}
