/*
 * A rich video player event whose one final field, set at construction, carries the playback
 * controller's new state.
 */
package com.facebook.video.player.events;

import com.facebook.video.player.plugins.PlaybackController;

/**
 * Posted whenever the playback controller's state changes.
 */
public class RVPPlayerStateChangedEvent extends RichVideoPlayerEvent {
  public final PlaybackController.State state;

  public RVPPlayerStateChangedEvent(PlaybackController.State state) {
    this.state = state;
  }
}
