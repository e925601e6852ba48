package com.facebook.imagepipeline.decoder;

/**
 * Thrown when encoded image bytes can't be turned into an image.
 */
public class DecodeException extends RuntimeException {
  public DecodeException(String message) {
    super(message);
  }

  public DecodeException(String message, Throwable cause) {
    super(message, cause);
  }
}
