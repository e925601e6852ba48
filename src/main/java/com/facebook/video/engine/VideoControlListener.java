package com.facebook.video.engine;

import com.facebook.video.analytics.VideoAnalytics;

/**
 * Hears the user's actions on a player's controls.
 */
public interface VideoControlListener {
  void setEventTriggerType(VideoAnalytics.EventTriggerType eventTriggerType);

  void onPause(VideoAnalytics.EventTriggerType eventTriggerType);

  void onPlay(VideoAnalytics.EventTriggerType eventTriggerType);

  void onSeek(int position);
}
