package com.facebook.ui.drawers;

/**
 * Where the drawers stand: both closed, or the left or the right one showing.
 */
public enum DrawerState {
  CLOSED,
  SHOWING_LEFT,
  SHOWING_RIGHT
}
