/*
 * Stand-in for ExoPlayer r1's util.MimeTypes (com.google.android.exoplayer), which Maven Central
 * does not serve. Written from this project's callers: tells audio and video MIME types apart.
 */
package com.google.android.exoplayer.util;

public final class MimeTypes {

  public static final String VIDEO_H264 = "video/avc";

  private MimeTypes() {
  }

  public static boolean isAudio(String mimeType) {
    return "audio".equals(getTopLevelType(mimeType));
  }

  public static boolean isVideo(String mimeType) {
    return "video".equals(getTopLevelType(mimeType));
  }

  private static String getTopLevelType(String mimeType) {
    int slash = mimeType.indexOf('/');
    if (slash == -1) {
      throw new IllegalArgumentException("Invalid mime type: " + mimeType);
    }
    return mimeType.substring(0, slash);
  }
}
