/*
 * Immutable pixel size with value equality: two Dimensions with the same width and height are
 * equal and hash alike, and toString prints them as, for example, 640x480.
 */
package com.facebook.bitmaps;

import com.google.common.base.Objects;

import javax.annotation.concurrent.Immutable;

/**
 * A width and height, in pixels.
 */
@Immutable
public class Dimension {
  public final int width;
  public final int height;

  public Dimension(int width, int height) {
    this.width = width;
    this.height = height;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Dimension
        && ((Dimension) o).width == width
        && ((Dimension) o).height == height;
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(width, height);
  }

  @Override
  public String toString() {
    return width + "x" + height;
  }
}
