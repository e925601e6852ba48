package com.facebook.messaging.media.upload;

/**
 * How media is readied for upload: whether videos are transcoded before they are sent.
 */
public class MediaUploadConfiguration {
  private final boolean videoTranscodingEnabled;

  public MediaUploadConfiguration(boolean videoTranscodingEnabled) {
    this.videoTranscodingEnabled = videoTranscodingEnabled;
  }

  public boolean isVideoTranscodingEnabled() {
    return videoTranscodingEnabled;
  }
}
