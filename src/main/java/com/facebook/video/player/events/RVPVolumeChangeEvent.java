package com.facebook.video.player.events;

/**
 * Posted when the device volume changed; volume is the new level.
 */
public class RVPVolumeChangeEvent extends RichVideoPlayerEvent {
  public final int volume;

  public RVPVolumeChangeEvent(int volume) {
    this.volume = volume;
  }
}
