package com.facebook.analytics.logger;

import com.facebook.analytics.HoneyAnalyticsEvent;

import javax.annotation.Nullable;

/**
 * Makes one analytics event every period; the periodic reporter manager asks for it when the
 * period has passed and logs it.
 */
public interface IAnalyticsPeriodicEventReporter {

  /**
   * The name the event is reported (and its last report time kept) under.
   */
  String getEventName();

  long getPeriodMs();

  /**
   * Whether the report belongs to the logged-in user (and is dropped when nobody is).
   */
  boolean isUserScoped();

  /**
   * The event to log now, null for none this time.
   */
  @Nullable
  HoneyAnalyticsEvent createEvent(long timestampMs, String timestamp);
}
