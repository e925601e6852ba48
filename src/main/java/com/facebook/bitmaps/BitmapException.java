package com.facebook.bitmaps;

/**
 * A bitmap could not be loaded, decoded or written.
 */
public class BitmapException extends Exception {

  private static final long serialVersionUID = 1L;

  public BitmapException(String message) {
    super(message);
  }

  public BitmapException(String message, Throwable cause) {
    super(message, cause);
  }
}
