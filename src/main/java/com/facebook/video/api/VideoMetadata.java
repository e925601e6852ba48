package com.facebook.video.api;

/** What a prepared video is: its length, size and the formats of its tracks. */
public class VideoMetadata {
  public final int durationMs;
  public final int width;
  public final int height;
  public final String videoMimeType;
  public final String audioMimeType;

  public VideoMetadata(
      int durationMs, int width, int height, String videoMimeType, String audioMimeType) {
    this.durationMs = durationMs;
    this.width = width;
    this.height = height;
    this.videoMimeType = videoMimeType;
    this.audioMimeType = audioMimeType;
  }
}
