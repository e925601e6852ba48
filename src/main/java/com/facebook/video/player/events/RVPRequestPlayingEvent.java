/*
 * A rich video player event whose one final field, set at construction, names what triggered the
 * play request.
 */
package com.facebook.video.player.events;

import com.facebook.video.analytics.VideoAnalytics;

/**
 * Asks the player to play.
 */
public class RVPRequestPlayingEvent extends RichVideoPlayerEvent {
  public final VideoAnalytics.EventTriggerType eventTriggerType;

  public RVPRequestPlayingEvent(VideoAnalytics.EventTriggerType eventTriggerType) {
    this.eventTriggerType = eventTriggerType;
  }
}
