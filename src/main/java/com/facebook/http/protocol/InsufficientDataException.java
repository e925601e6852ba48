package com.facebook.http.protocol;

import java.io.IOException;

/**
 * A body wrote fewer bytes than it declared.
 */
public class InsufficientDataException extends IOException {
  public InsufficientDataException(long written, long declared) {
    super("Only " + written + " of " + declared + " declared bytes were written");
  }
}
