package com.facebook.video.player;

/**
 * Hears the user working with the player's chrome (menus, dialogs), so controls stay up meanwhile.
 */
public interface FullScreenChromeInteractionListener {
  void onInteractionStart();

  /**
   * @param force end the interaction even if one was started and not yet ended
   */
  void onInteractionEnd(boolean force);
}
