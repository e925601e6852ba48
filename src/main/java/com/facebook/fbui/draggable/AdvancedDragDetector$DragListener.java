package com.facebook.fbui.draggable;

/**
 * Told of a drag found by {@link AdvancedDragDetector}. onDragStart may refuse the drag; onDrag
 * gets the distance moved since the last call; a drag ends with onFling when it is released fast
 * enough along its axis, with onDragEnd otherwise.
 */
public interface AdvancedDragDetector$DragListener {
  boolean onDragStart(float startX, float startY, Direction startDirection);

  void onDrag(float movedX, float movedY, Direction direction);

  void onDragEnd(float xv, float yv);

  /**
   * velocityAlongAxis is the release velocity along the fling's axis, in pixels per second (signed
   * as the axis is: negative for up and left).
   */
  void onFling(float xv, float yv, Direction direction, int velocityAlongAxis);
}
