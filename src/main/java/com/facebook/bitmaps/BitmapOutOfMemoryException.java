package com.facebook.bitmaps;

/**
 * There was not enough memory to decode or transform a bitmap.
 */
public class BitmapOutOfMemoryException extends BitmapException {

  private static final long serialVersionUID = 1L;

  public BitmapOutOfMemoryException(String message, OutOfMemoryError cause) {
    super(message, cause);
  }
}
