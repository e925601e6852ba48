package com.facebook.video.engine;

import com.facebook.video.analytics.VideoAnalytics;

import javax.annotation.Nullable;

/**
 * One logged video event as the verifier keeps it: which event, when (by the monotonic clock), at
 * what position of the video (-1 when the event gave none), and why playback was asked for.
 */
class VideoLoggingFullVerifierBase$LogEntry {
  @Nullable final VideoAnalytics.VideoAnalyticsEvents event;
  final long time;
  final long positionMs;
  @Nullable final VideoAnalytics.EventTriggerType playReason;
  @Nullable final VideoAnalytics.EventTriggerType originalPlayReason;

  VideoLoggingFullVerifierBase$LogEntry(
      @Nullable VideoAnalytics.VideoAnalyticsEvents event,
      long time,
      long positionMs,
      @Nullable VideoAnalytics.EventTriggerType playReason,
      @Nullable VideoAnalytics.EventTriggerType originalPlayReason) {
    this.event = event;
    this.time = time;
    this.positionMs = positionMs;
    this.playReason = playReason;
    this.originalPlayReason = originalPlayReason;
  }

  @Override
  public String toString() {
    return (event == null ? "unknown" : event.value) + "@" + positionMs + "ms";
  }
}
