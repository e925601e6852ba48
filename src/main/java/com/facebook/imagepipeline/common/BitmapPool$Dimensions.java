/*
 * Value key for the bitmap pool's buckets: two keys are equal when width and height both match,
 * and equal keys hash alike.
 */
package com.facebook.imagepipeline.common;

import com.google.common.base.Preconditions;

/**
 * Width and height of a pooled bitmap, the key of the bitmap pool's buckets.
 */
public class BitmapPool$Dimensions {
  public final int width;
  public final int height;

  public BitmapPool$Dimensions(int width, int height) {
    // A zero or negative side throws IllegalArgumentException.
    Preconditions.checkArgument(width > 0 && height > 0);
    this.width = width;
    this.height = height;
  }

  @Override
  public int hashCode() {
    // For example, (3, 4) hashes to 3 * 31 + 4 = 97.
    return width * 31 + height;
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof BitmapPool$Dimensions
        && ((BitmapPool$Dimensions) obj).width == width
        && ((BitmapPool$Dimensions) obj).height == height;
  }

  @Override
  public String toString() {
    return "(" + width + ", " + height + ")";
  }
}
