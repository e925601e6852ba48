package com.facebook.video.player.events;

import com.facebook.video.analytics.VideoAnalytics;

/**
 * Asks the player to seek to a position, in milliseconds.
 */
public class RVPRequestSeekingEvent extends RichVideoPlayerEvent {
  public final int seekPosition;
  public final VideoAnalytics.EventTriggerType eventTriggerType;

  public RVPRequestSeekingEvent(int seekPosition, VideoAnalytics.EventTriggerType eventTriggerType) {
    this.seekPosition = seekPosition;
    this.eventTriggerType = eventTriggerType;
  }
}
