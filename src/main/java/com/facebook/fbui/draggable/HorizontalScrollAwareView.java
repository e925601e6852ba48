package com.facebook.fbui.draggable;

/**
 * A view inside a draggable container that may take a horizontal drag itself (e.g. a carousel it
 * shows): asked with the drag's direction and the touch point in the view's coordinates.
 */
public interface HorizontalScrollAwareView {
  boolean canHandleHorizontalScroll(Direction direction, int x, int y);
}
