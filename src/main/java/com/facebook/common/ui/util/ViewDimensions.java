package com.facebook.common.ui.util;

/**
 * A width and a height, in pixels.
 */
public class ViewDimensions {
  public final int width;
  public final int height;

  public ViewDimensions(int width, int height) {
    this.width = width;
    this.height = height;
  }
}
