package com.facebook.bitmaps;

/**
 * How to make a thumbnail: its size, the clockwise rotation to apply, and whether its decode goes
 * ahead of others.
 */
public class BitmapResizingParam {
  public final int width;
  public final int height;
  public final int rotation;
  public final boolean highPriority;

  /** A square thumbnail of the given side, turned by the image's orientation. */
  public BitmapResizingParam(int rotation, int size) {
    this(rotation, size, false);
  }

  public BitmapResizingParam(int rotation, int size, boolean highPriority) {
    this.width = size;
    this.height = size;
    this.rotation = rotation;
    this.highPriority = highPriority;
  }

  /** A square thumbnail of the image file, turned as its EXIF data asks. */
  public BitmapResizingParam(String path, int size, boolean highPriority) {
    this(BitmapUtils.getRotationFromFile(path), size, highPriority);
  }
}
