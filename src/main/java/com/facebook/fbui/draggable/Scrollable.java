package com.facebook.fbui.draggable;

/**
 * Something whose content can scroll further in some directions.
 */
public interface Scrollable {
  boolean canScrollInDirection(Direction direction);
}
