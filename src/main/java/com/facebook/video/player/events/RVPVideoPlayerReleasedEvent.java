package com.facebook.video.player.events;

/**
 * Posted when the player has let go of its video.
 */
public class RVPVideoPlayerReleasedEvent extends RichVideoPlayerEvent {
  public RVPVideoPlayerReleasedEvent() {
  }
}
