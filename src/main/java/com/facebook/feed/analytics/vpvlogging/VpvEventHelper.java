package com.facebook.feed.analytics.vpvlogging;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.feed.analytics.NewsFeedAnalyticsEventBuilder;
import com.facebook.inject.InjectorLike;
import com.fasterxml.jackson.databind.JsonNode;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Reports viewport views (vpv): that a unit was seen, and how long a unit or screen was in view.
 */
@Singleton
public class VpvEventHelper {
  private static final String MODULE_NEWSFEED = NewsFeedAnalyticsEventBuilder.MODULE_NEWSFEED;

  private static VpvEventHelper instance;

  private final AnalyticsLogger analyticsLogger;

  @Inject
  public VpvEventHelper(AnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  /**
   * The shared instance; with a null injector, whatever was made before (possibly null).
   */
  public static VpvEventHelper getInstance(@Nullable InjectorLike injector) {
    synchronized (VpvEventHelper.class) {
      if (instance == null && injector != null) {
        instance = new VpvEventHelper(AnalyticsLoggerMethodAutoProvider.getInstance(injector));
      }
      return instance;
    }
  }

  /**
   * The unit with these tracking codes was seen at the given time.
   */
  public void logViewportImpression(@Nullable JsonNode trackingCodes, long timestamp) {
    analyticsLogger.reportEvent(new HoneyClientEvent("vpv")
        .setModule(MODULE_NEWSFEED)
        .addTrackingParameter(trackingCodes)
        .addParameter("vpv_time", timestamp));
  }

  /**
   * The unit with these tracking codes stayed in the viewport this long, on the given surface.
   */
  public void logViewportDuration(
      @Nullable JsonNode trackingCodes, long durationMs, @Nullable AnalyticsTag analyticsTag) {
    analyticsLogger.reportEvent(durationEvent("vpv_duration", trackingCodes, durationMs, analyticsTag));
  }

  /**
   * A full-screen view of what the tracking codes name lasted this long.
   */
  public void logViewDuration(
      @Nullable JsonNode trackingCodes, long durationMs, @Nullable AnalyticsTag analyticsTag) {
    analyticsLogger.reportEvent(durationEvent("view_duration", trackingCodes, durationMs, analyticsTag));
  }

  private static HoneyClientEvent durationEvent(String name, @Nullable JsonNode trackingCodes,
      long durationMs, @Nullable AnalyticsTag analyticsTag) {
    HoneyClientEvent event = new HoneyClientEvent(name)
        .setModule(MODULE_NEWSFEED)
        .addTrackingParameter(trackingCodes)
        .addParameter("duration_ms", durationMs);
    if (analyticsTag != null) {
      event.setAnalyticsTag(analyticsTag);
    }
    return event;
  }
}
