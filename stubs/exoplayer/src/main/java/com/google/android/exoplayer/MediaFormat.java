/*
 * Stand-in for ExoPlayer r1's MediaFormat (com.google.android.exoplayer), which Maven Central
 * does not serve. Written from this project's callers: the format a renderer reports, of which
 * they read the MIME type.
 */
package com.google.android.exoplayer;

public final class MediaFormat {
  public final String mimeType;

  public MediaFormat(String mimeType) {
    this.mimeType = mimeType;
  }
}
