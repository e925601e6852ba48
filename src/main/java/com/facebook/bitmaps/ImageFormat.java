package com.facebook.bitmaps;

/**
 * Encoded image formats the pipeline tells apart by their first bytes.
 */
public enum ImageFormat {
  WEBP_SIMPLE,
  WEBP_LOSSLESS,
  WEBP_EXTENDED,
  WEBP_EXTENDED_WITH_ALPHA,
  WEBP_ANIMATED,
  JPEG,
  PNG,
  GIF,
  BMP,
  UNKNOWN
}
