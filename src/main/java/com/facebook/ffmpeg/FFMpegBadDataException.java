package com.facebook.ffmpeg;

/**
 * A sample that the muxer could not write: its data or its timing is not acceptable for the
 * track.
 */
public class FFMpegBadDataException extends Exception {
  public FFMpegBadDataException(String message, Throwable cause) {
    super(message, cause);
  }
}
