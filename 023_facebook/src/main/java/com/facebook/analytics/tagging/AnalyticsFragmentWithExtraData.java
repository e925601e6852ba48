/*
 * Joins the extra-data and fragment contracts without adding any methods.
 */
package com.facebook.analytics.tagging;

public interface AnalyticsFragmentWithExtraData extends AnalyticsActivityWithExtraData, AnalyticsFragment {
}
