package com.facebook.bitmaps;

import android.graphics.Bitmap;

/**
 * Makes a bitmap of a local image file scaled to fit a size.
 */
public interface ImageResizer {

  /**
   * Decodes the file at {@code path}, turned by {@code orientation} degrees, scaled to fit
   * {@code width} x {@code height}; {@code keepAspect} keeps its proportions.
   */
  Bitmap resize(String path, int orientation, int width, int height, boolean keepAspect)
      throws ImageResizingException;

  /** How a downscaled image's size relates to the size asked for. */
  enum DownscalePolicy {
    /** As near as the decoder can get, never smaller than asked. */
    BEST_EFFORT_BOUND_FROM_BELOW,
    /** As near as the decoder can get, never larger than asked. */
    BEST_EFFORT_BOUND_FROM_ABOVE,
    /** Large enough to fill the size when center-cropped. */
    FOR_CENTER_CROP
  }

  class ImageResizingException extends Exception {
    public ImageResizingException(String message) {
      super(message);
    }

    public ImageResizingException(String message, Throwable cause) {
      super(message, cause);
    }
  }
}
