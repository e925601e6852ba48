package com.facebook.videocodec.base;

/**
 * What a video file says about itself: its length, frame size, the rotation its frames are shown
 * with, its bit rate and its size on disk.
 */
public class VideoMetadata {
  public final long durationMs;
  public final int width;
  public final int height;
  /** Clockwise degrees the frames are turned when shown: 0, 90, 180 or 270. */
  public final int rotationAngle;
  /** Bits per second. */
  public final int bitRate;
  public final long sizeBytes;

  public VideoMetadata(
      long durationMs, int width, int height, int rotationAngle, int bitRate, long sizeBytes) {
    this.durationMs = durationMs;
    this.width = width;
    this.height = height;
    this.rotationAngle = rotationAngle;
    this.bitRate = bitRate;
    this.sizeBytes = sizeBytes;
  }
}
