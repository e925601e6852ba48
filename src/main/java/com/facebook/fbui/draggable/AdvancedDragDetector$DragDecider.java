package com.facebook.fbui.draggable;

/**
 * Asked by {@link AdvancedDragDetector}, with the velocity of the move so far, whether a move may
 * start a drag, and whether the view under the finger should scroll instead.
 */
public interface AdvancedDragDetector$DragDecider {
  boolean canDrag(float xv, float yv);

  boolean canScroll(float xv, float yv);
}
