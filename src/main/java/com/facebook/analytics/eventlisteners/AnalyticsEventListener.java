package com.facebook.analytics.eventlisteners;

/**
 * A component that reports analytics events of its own accord (time spent, interactions).
 */
public interface AnalyticsEventListener {
}
