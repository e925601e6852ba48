package com.facebook.video.player.events;

/**
 * How the player's play icon behaves.
 */
public enum RVPPlayIconStateEvent$State {
  DEFAULT
}
