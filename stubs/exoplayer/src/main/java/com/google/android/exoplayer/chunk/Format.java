/*
 * Stand-in for ExoPlayer r1's chunk.Format (com.google.android.exoplayer), which Maven Central
 * does not serve. Written from this project's callers: the format of one representation of a
 * DASH stream, as the manifest states it.
 */
package com.google.android.exoplayer.chunk;

public final class Format {
  public final String id;
  public final String mimeType;
  public final int width;
  public final int height;
  /** Bits per second, as the manifest's bandwidth attribute states. */
  public final int bitrate;

  public Format(String id, String mimeType, int width, int height, int bitrate) {
    this.id = id;
    this.mimeType = mimeType;
    this.width = width;
    this.height = height;
    this.bitrate = bitrate;
  }
}
