package com.facebook.bitmaps;

/**
 * The data of an image could not be decoded.
 */
public class BitmapDecodeException extends BitmapException {

  private static final long serialVersionUID = 1L;

  public BitmapDecodeException(String message) {
    super(message);
  }
}
