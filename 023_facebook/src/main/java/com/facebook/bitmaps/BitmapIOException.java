package com.facebook.bitmaps;

import java.io.IOException;

/**
 * A bitmap exception for when the image file cannot be loaded due to an IOException.
 *
 */
public class BitmapIOException extends BitmapException {

  private static final long serialVersionUID = -2436325656553613203L;

  /**
   * The message names the resource, and the IOException is kept as the cause.
   */
  public BitmapIOException(String resource, IOException cause) {
    super("I/O error while loading: " + resource, cause);
  }

}
