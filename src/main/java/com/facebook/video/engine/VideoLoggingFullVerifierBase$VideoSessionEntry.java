package com.facebook.video.engine;

import com.facebook.video.analytics.VideoAnalytics;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Set;

/**
 * The logged events of one video's playback session. The session is valid while each playback
 * event may follow the one before it (VideoLoggingFullVerifierBase.validTransitions), and finished
 * once an event that nothing may follow was logged. Events that are not playback events (seeks,
 * muting, ...) are kept but don't count.
 */
class VideoLoggingFullVerifierBase$VideoSessionEntry {
  final String videoId;
  final long startTime;
  private final List<VideoLoggingFullVerifierBase$LogEntry> logEntries = Lists.newArrayList();
  private VideoAnalytics.VideoAnalyticsEvents lastPlaybackEvent;
  private boolean valid = true;

  VideoLoggingFullVerifierBase$VideoSessionEntry(String videoId, long startTime) {
    this.videoId = videoId;
    this.startTime = startTime;
  }

  void addLogEntry(VideoLoggingFullVerifierBase$LogEntry logEntry) {
    logEntries.add(logEntry);
    VideoAnalytics.VideoAnalyticsEvents event = logEntry.event;
    if (event == null || !VideoLoggingFullVerifierBase.validTransitions.containsKey(event)) {
      return;
    }
    Set<VideoAnalytics.VideoAnalyticsEvents> allowed =
        VideoLoggingFullVerifierBase.validTransitions.get(lastPlaybackEvent);
    if (allowed == null || !allowed.contains(event)) {
      valid = false;
    }
    lastPlaybackEvent = event;
  }

  boolean isValid() {
    return valid;
  }

  boolean isFinished() {
    if (lastPlaybackEvent == null) {
      return false;
    }
    Set<VideoAnalytics.VideoAnalyticsEvents> next =
        VideoLoggingFullVerifierBase.validTransitions.get(lastPlaybackEvent);
    return next == null || next.isEmpty();
  }

  @Override
  public String toString() {
    return videoId + " " + logEntries;
  }
}
