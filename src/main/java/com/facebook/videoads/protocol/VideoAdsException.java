package com.facebook.videoads.protocol;

/**
 * A video ad could not be fetched, queued or stored.
 */
public class VideoAdsException extends Exception {
  public VideoAdsException(String message) {
    super(message);
  }
}
