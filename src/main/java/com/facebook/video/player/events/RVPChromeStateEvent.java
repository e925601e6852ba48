package com.facebook.video.player.events;

/**
 * Asks the player's controls to behave as the state says.
 */
public class RVPChromeStateEvent extends RichVideoPlayerEvent {
  public final RVPChromeStateEvent$State state;

  public RVPChromeStateEvent(RVPChromeStateEvent$State state) {
    this.state = state;
  }
}
