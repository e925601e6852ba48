package com.facebook.photos.consumptiongallery.snowflake;

/**
 * Which ends of its content a list shows: its top, its bottom, both (it all fits), or neither.
 */
public enum ListViewEdgeController$EdgeState {
  HIT_TOP,
  HIT_BOTTOM,
  HIT_BOTH,
  HIT_NONE
}
