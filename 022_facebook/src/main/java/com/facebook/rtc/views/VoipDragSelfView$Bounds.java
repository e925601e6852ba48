/*
 * Holds four pixel edge limits, each zero by default, used to clamp view margins.
 */
package com.facebook.rtc.views;

class VoipDragSelfView$Bounds {
  int left = 0;
  int right = 0;
  int top = 0;
  int bottom = 0;
}
