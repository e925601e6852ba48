package com.facebook.feed.util.composer.launch;

import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;

/**
 * Logs the sprout's events for one session: where it was opened from and the session id travel
 * with every event.
 */
public class SproutAnalyticsLogger {
  private static final String MODULE = "composer_sprout";

  private final AnalyticsLogger analyticsLogger;
  private final SproutAnalyticsLogger$SproutSource source;
  private final String sessionId;

  public SproutAnalyticsLogger(
      AnalyticsLogger analyticsLogger,
      SproutAnalyticsLogger$SproutSource source,
      String sessionId) {
    this.analyticsLogger = analyticsLogger;
    this.source = source;
    this.sessionId = sessionId;
  }

  public final void log(SproutAnalyticsLogger$Events event) {
    analyticsLogger.reportEvent(newEvent(event));
  }

  /**
   * Logs an event about one fab, named by its analytics name.
   */
  public final void log(SproutAnalyticsLogger$Events event, String fabName) {
    analyticsLogger.reportEvent(newEvent(event).addParameter("fab", fabName));
  }

  private HoneyClientEvent newEvent(SproutAnalyticsLogger$Events event) {
    return new HoneyClientEvent(event.name)
        .setModule(MODULE)
        .addParameter("source", source == null ? null : source.name)
        .addParameter("session_id", sessionId);
  }
}
