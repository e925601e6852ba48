package com.facebook.analytics;

import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.tagging.AnalyticsTag;

/**
 * Builds the self-censorship event of a comment box: on which post (target) the user typed a
 * comment and then removed it instead of posting it, how much was typed, and how long after the
 * box was shown.
 */
public class UFISelfCensorshipTextWatcherEventBuilder {

  public static final String EVENT_NAME = "ufi_self_censorship";

  private final AnalyticsTag analyticsTag;
  private final long startTimeNanos;
  private volatile String targetId;

  public UFISelfCensorshipTextWatcherEventBuilder(
      AnalyticsTag analyticsTag, String targetId, long startTimeNanos) {
    this.analyticsTag = analyticsTag;
    this.targetId = targetId;
    this.startTimeNanos = startTimeNanos;
  }

  public void setTargetId(String targetId) {
    this.targetId = targetId;
  }

  public HoneyClientEvent buildEvent(int typedLength, long nowNanos) {
    return new HoneyClientEvent(EVENT_NAME)
        .setAnalyticsTag(analyticsTag)
        .addParameter("target_id", targetId)
        .addParameter("typed_length", typedLength)
        .addParameter("duration_ms", (nowNanos - startTimeNanos) / 1000000L);
  }
}
