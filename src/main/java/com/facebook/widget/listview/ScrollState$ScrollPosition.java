package com.facebook.widget.listview;

/**
 * Where a list was scrolled to: its top, its bottom, or somewhere between (then the saved row
 * offsets tell where).
 */
public enum ScrollState$ScrollPosition {
  TOP,
  MIDDLE,
  BOTTOM
}
