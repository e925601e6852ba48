package com.facebook.video.player.events;

/**
 * Posted before playback starts; isBuffering tells whether loading has to happen first.
 */
public class RVPBeforeVideoPlayEvent extends RichVideoPlayerEvent {
  public final boolean isBuffering;

  public RVPBeforeVideoPlayEvent(boolean isBuffering) {
    this.isBuffering = isBuffering;
  }
}
