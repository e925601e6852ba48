package com.facebook.video.player.events;

/**
 * Asks the player's play icon to behave as the state says.
 */
public class RVPPlayIconStateEvent extends RichVideoPlayerEvent {
  public final RVPPlayIconStateEvent$State state;

  public RVPPlayIconStateEvent(RVPPlayIconStateEvent$State state) {
    this.state = state;
  }
}
