/*
 * A rich video player event with two final fields, set at construction: the stream's resolution
 * and what triggered the switch.
 */
package com.facebook.video.player.events;

import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.video.engine.VideoResolution;

/**
 * Asks the player to switch to the given stream.
 */
public class RVPRequestSetResolutionEvent extends RichVideoPlayerEvent {
  public final VideoAnalytics.EventTriggerType eventTriggerType;
  public final VideoResolution resolution;

  /**
   * Takes the trigger first, then the resolution.
   */
  public RVPRequestSetResolutionEvent(VideoAnalytics.EventTriggerType eventTriggerType, VideoResolution resolution) {
    this.eventTriggerType = eventTriggerType;
    this.resolution = resolution;
  }
}
