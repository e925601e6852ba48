package com.facebook.widget.tiles;

/**
 * The badge drawn on a user's tile: which app the user is on, or none.
 */
public enum TileBadge {
  NONE,
  MESSENGER,
  FACEBOOK
}
