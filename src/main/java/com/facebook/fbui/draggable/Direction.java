package com.facebook.fbui.draggable;

/**
 * A direction of a drag or scroll. Each has a bit, so that a set of directions fits in an int.
 */
public enum Direction {
  UP(1, true),
  DOWN(2, true),
  LEFT(4, false),
  RIGHT(8, false);

  private final int flag;
  private final boolean yAxis;

  Direction(int flag, boolean yAxis) {
    this.flag = flag;
    this.yAxis = yAxis;
  }

  public int flag() {
    return flag;
  }

  public boolean isYAxis() {
    return yAxis;
  }

  public boolean isSetInFlags(int flags) {
    return (flags & flag) != 0;
  }
}
