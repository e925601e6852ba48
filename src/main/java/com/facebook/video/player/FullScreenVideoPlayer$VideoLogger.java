/*
 * Builds one HoneyClientEvent per playback action, stamped with the video module, the current
 * video id as object id and a fixed player type, and hands it straight to the AnalyticsLogger.
 * Each event reads videoId when it is built, so setVideoId must be called before logging a
 * session's events; a later id change does not touch events already reported.
 */
package com.facebook.video.player;

import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.video.analytics.VideoAnalytics;

import javax.annotation.Nullable;

/**
 * Logs what the user does with the full-screen player as client events, each with the trigger
 * and the video position in milliseconds.
 */
class FullScreenVideoPlayer$VideoLogger {
  private static final String MODULE = "video";
  private static final String PLAYER_TYPE = "full_screen_player";

  private final AnalyticsLogger analyticsLogger;
  @Nullable private String videoId;

  FullScreenVideoPlayer$VideoLogger(AnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  void setVideoId(@Nullable String videoId) {
    this.videoId = videoId;
  }

  public void logPaused(VideoAnalytics.EventTriggerType triggerType, int position) {
    report(newEvent("video_pause", triggerType).addParameter("video_time_position", position));
  }

  public void logUnpaused(VideoAnalytics.EventTriggerType triggerType, int position) {
    report(newEvent("video_unpaused", triggerType).addParameter("video_time_position", position));
  }

  /**
   * seekPosition, the target, goes into video_time_position and position goes into
   * video_seek_source_time_position; the trigger is null, so no reason parameter is added.
   */
  public void logSeek(int seekPosition, int position) {
    report(newEvent("video_seek", null)
        .addParameter("video_seek_source_time_position", position)
        .addParameter("video_time_position", seekPosition));
  }

  public void logPlayRequested(VideoAnalytics.EventTriggerType triggerType, int position) {
    report(newEvent("video_requested_playing", triggerType)
        .addParameter("video_time_position", position));
  }

  public void logStarted(VideoAnalytics.EventTriggerType triggerType, int position) {
    report(newEvent("video_start", triggerType).addParameter("video_time_position", position));
  }

  /**
   * Carries only the trigger, no position.
   */
  public void logCancelled(VideoAnalytics.EventTriggerType triggerType) {
    report(newEvent("video_cancelled_requested_playing", triggerType));
  }

  private HoneyClientEvent newEvent(
      String eventName, @Nullable VideoAnalytics.EventTriggerType triggerType) {
    HoneyClientEvent event = new HoneyClientEvent(eventName)
        .setModule(MODULE)
        .setObjectId(videoId)
        .addParameter("player", PLAYER_TYPE);
    // Only seek events pass null, so they are the ones without a reason parameter.
    if (triggerType != null) {
      event.addParameter("reason", triggerType.value);
    }
    return event;
  }

  private void report(HoneyClientEvent event) {
    analyticsLogger.reportEvent(event);
  }
}
