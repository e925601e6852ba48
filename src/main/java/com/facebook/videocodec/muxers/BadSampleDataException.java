package com.facebook.videocodec.muxers;

/**
 * A muxer could not write a sample because its data was bad.
 */
public class BadSampleDataException extends Exception {
  public BadSampleDataException(Throwable cause) {
    super(cause);
  }
}
