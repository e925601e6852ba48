package com.facebook.widget.popover;

/**
 * Where a popover stands: waiting to be revealed, revealing, at rest, dragged by the user,
 * animating back, or being dismissed.
 */
public enum PopoverView$State {
  NEEDS_REVEAL,
  REVEALING,
  AT_REST,
  BEING_DRAGGED,
  ANIMATING,
  DISMISSING
}
