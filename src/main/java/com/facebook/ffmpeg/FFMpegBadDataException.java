package com.facebook.ffmpeg;

/**
 * Data the wrappers cannot use: a sample that the muxer could not write (its data or its timing
 * is not acceptable for the track), or a file the metadata retriever cannot read.
 */
public class FFMpegBadDataException extends Exception {
  public FFMpegBadDataException(String message, Throwable cause) {
    super(message, cause);
  }
}
