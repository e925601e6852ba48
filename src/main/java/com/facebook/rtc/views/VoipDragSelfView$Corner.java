package com.facebook.rtc.views;

/**
 * The screen corner the self view snaps to.
 */
public enum VoipDragSelfView$Corner {
  TOP_LEFT,
  TOP_RIGHT,
  BOTTOM_RIGHT,
  BOTTOM_LEFT
}
