package com.facebook.video.player.events;

/**
 * Posted when the player's controls show or hide; animationType is the animation to use.
 */
public class RVPChromeEvent extends RichVideoPlayerEvent {
  public final boolean visible;
  public final int animationType;

  public RVPChromeEvent(boolean visible, int animationType) {
    this.visible = visible;
    this.animationType = animationType;
  }
}
