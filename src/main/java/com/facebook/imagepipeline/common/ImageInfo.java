/*
 * Immutable holder of width, height and the full-quality flag. CloseableImage.getImageInfo builds
 * one from the image's own getters; width and height answer the image-module ImageInfo interface.
 */
package com.facebook.imagepipeline.common;

/**
 * Size and quality of an image that the drawable hierarchy shows.
 */
public class ImageInfo implements com.facebook.imagepipeline.image.ImageInfo {
  private final int width;
  private final int height;
  private final boolean isFullQuality;

  public ImageInfo(int width, int height, boolean isFullQuality) {
    this.width = width;
    this.height = height;
    this.isFullQuality = isFullQuality;
  }

  @Override
  public int getWidth() {
    return width;
  }

  @Override
  public int getHeight() {
    return height;
  }

  public boolean isFullQuality() {
    return isFullQuality;
  }
}
