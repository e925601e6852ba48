package com.facebook.videocodec.trimmer;

/**
 * Trimming a video failed; the partial output was deleted.
 */
public class VideoTrimException extends Exception {
  public VideoTrimException(String message, Throwable cause) {
    super(message, cause);
  }
}
