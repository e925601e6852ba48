package com.facebook.video.player.events;

/**
 * Posted when the player has paused.
 */
public class RVPVideoPausedEvent extends RichVideoPlayerEvent {
  public RVPVideoPausedEvent() {
  }
}
