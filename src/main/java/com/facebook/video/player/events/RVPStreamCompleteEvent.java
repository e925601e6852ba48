package com.facebook.video.player.events;

/**
 * Posted when the video played to its end, with the position it started from.
 */
public class RVPStreamCompleteEvent extends RichVideoPlayerEvent {
  public final int startPositionMs;

  public RVPStreamCompleteEvent(int startPositionMs) {
    this.startPositionMs = startPositionMs;
  }
}
