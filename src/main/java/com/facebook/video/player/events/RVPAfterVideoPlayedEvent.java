package com.facebook.video.player.events;

/**
 * Posted once the player has started playing.
 */
public class RVPAfterVideoPlayedEvent extends RichVideoPlayerEvent {
  public RVPAfterVideoPlayedEvent() {
  }
}
