/*
 * Immutable record of an encoded image's format, rotation and size, made only through its Builder
 * because the constructor is private. The builder starts each int at -1 and the format at null, so
 * any field never set reads as not known. build() copies the builder's current values, so one
 * builder can make several records and later setter calls don't change records already built.
 */
package com.facebook.imagepipeline.common;

import com.facebook.bitmaps.ImageFormat;

import javax.annotation.Nullable;

/**
 * What the transform producers know of an encoded image: its format, size and the rotation its
 * EXIF data asks for. -1 stands for a size or angle not known.
 */
public class ImageTransformMetaData {
  @Nullable private final ImageFormat imageFormat;
  private final int rotationAngle;
  private final int width;
  private final int height;

  private ImageTransformMetaData(
      @Nullable ImageFormat imageFormat, int rotationAngle, int width, int height) {
    this.imageFormat = imageFormat;
    this.rotationAngle = rotationAngle;
    this.width = width;
    this.height = height;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @Nullable
  public ImageFormat getImageFormat() {
    return imageFormat;
  }

  public int getRotationAngle() {
    return rotationAngle;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  public static class Builder {
    private ImageFormat imageFormat;
    private int rotationAngle = -1;
    private int width = -1;
    private int height = -1;

    public Builder setImageFormat(@Nullable ImageFormat imageFormat) {
      this.imageFormat = imageFormat;
      return this;
    }

    public Builder setRotationAngle(int rotationAngle) {
      this.rotationAngle = rotationAngle;
      return this;
    }

    public Builder setWidth(int width) {
      this.width = width;
      return this;
    }

    public Builder setHeight(int height) {
      this.height = height;
      return this;
    }

    /**
     * The setters check nothing, so any value given reaches the record as it is.
     */
    public ImageTransformMetaData build() {
      return new ImageTransformMetaData(imageFormat, rotationAngle, width, height);
    }
  }
}
