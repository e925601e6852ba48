package com.facebook.widget;

/**
 * Something whose on-screen position can be set, e.g. a view moved through its margins.
 */
public interface PositionableView {
  void setX(float x);

  void setY(float y);
}
