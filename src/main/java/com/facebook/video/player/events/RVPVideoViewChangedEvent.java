package com.facebook.video.player.events;

import android.view.View;

/**
 * Posted when the player swaps the view the video plays in.
 */
public class RVPVideoViewChangedEvent extends RichVideoPlayerEvent {
  public final View oldView;
  public final View newView;

  public RVPVideoViewChangedEvent(View oldView, View newView) {
    this.oldView = oldView;
    this.newView = newView;
  }
}
