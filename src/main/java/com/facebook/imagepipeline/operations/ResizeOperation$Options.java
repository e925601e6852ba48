package com.facebook.imagepipeline.operations;

import com.facebook.bitmaps.ImageResizer;
import com.google.common.base.Preconditions;

/**
 * The size a {@link ResizeOperation} scales an image to, how (the downscale policy), and how much
 * larger than that size an image may be and still pass unchanged.
 */
public class ResizeOperation$Options {
  public final int width;
  public final int height;
  public final ImageResizer.DownscalePolicy downscalePolicy;
  /** An image at most this many times the size in both sides is left as it is. */
  public final float maxRatioKeptAsIs;

  public ResizeOperation$Options(
      int width, int height, ImageResizer.DownscalePolicy downscalePolicy, float maxRatioKeptAsIs) {
    Preconditions.checkArgument(width > 0 && height > 0);
    this.width = width;
    this.height = height;
    this.downscalePolicy = Preconditions.checkNotNull(downscalePolicy);
    this.maxRatioKeptAsIs = maxRatioKeptAsIs;
  }
}
