package com.facebook.video.player.events;

/**
 * Posted when the video's own width and height are known.
 */
public class RVPVideoSizeUpdatedEvent extends RichVideoPlayerEvent {
  public final int width;
  public final int height;

  public RVPVideoSizeUpdatedEvent(int width, int height) {
    this.width = width;
    this.height = height;
  }
}
