/*
 * A pair of integer pixel coordinates, used for touch points and move targets.
 */
package com.facebook.rtc.views;

class VoipDragSelfView$Position {
  int x;
  int y;
}
