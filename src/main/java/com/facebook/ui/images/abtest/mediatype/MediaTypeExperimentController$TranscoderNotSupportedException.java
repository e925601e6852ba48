package com.facebook.ui.images.abtest.mediatype;

/**
 * Thrown when the device can decode no WebP images, so it cannot take part in the media type
 * comparison.
 */
public class MediaTypeExperimentController$TranscoderNotSupportedException extends Exception {
  public MediaTypeExperimentController$TranscoderNotSupportedException() {
    super("WebP is not supported on this device");
  }
}
