package com.facebook.video.player.events;

/**
 * How the player's controls behave: shown and hidden as usual, or pinned shown or hidden.
 */
public enum RVPChromeStateEvent$State {
  DEFAULT,
  ALWAYS_VISIBLE,
  ALWAYS_INVISIBLE
}
