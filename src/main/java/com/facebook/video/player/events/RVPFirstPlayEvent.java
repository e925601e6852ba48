package com.facebook.video.player.events;

/**
 * Posted the first time a video plays, once it is both prepared and started.
 */
public class RVPFirstPlayEvent extends RichVideoPlayerEvent {
  public RVPFirstPlayEvent() {
  }
}
