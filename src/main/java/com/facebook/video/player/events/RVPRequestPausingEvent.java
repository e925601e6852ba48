/*
 * A rich video player event whose one final field, set at construction, names what triggered the
 * pause request.
 */
package com.facebook.video.player.events;

import com.facebook.video.analytics.VideoAnalytics;

/**
 * Asks the player to pause.
 */
public class RVPRequestPausingEvent extends RichVideoPlayerEvent {
  public final VideoAnalytics.EventTriggerType eventTriggerType;

  public RVPRequestPausingEvent(VideoAnalytics.EventTriggerType eventTriggerType) {
    this.eventTriggerType = eventTriggerType;
  }
}
