package com.facebook.video.player.events;

/**
 * Posted when the player view's size changed.
 */
public class RVPSizeChangedEvent extends RichVideoPlayerEvent {
  public RVPSizeChangedEvent() {
  }
}
