package com.facebook.feed.ui.attachments;

/**
 * The size an uncropped photo's view takes (padding included) and its left and right margins.
 */
public class NoCropHelper$NoCropLayoutParams {
  public final int width;
  public final int height;
  public final int leftMargin;
  public final int rightMargin;

  public NoCropHelper$NoCropLayoutParams(int width, int height, int leftMargin, int rightMargin) {
    this.width = width;
    this.height = height;
    this.leftMargin = leftMargin;
    this.rightMargin = rightMargin;
  }
}
