/*
 * Recognizes a video MIME type by its case-sensitive "video/" prefix; null and other types give
 * false.
 */
package com.facebook.common.media;

import javax.annotation.Nullable;

/**
 * Helpers over media types.
 */
public final class MediaUtils {
  private MediaUtils() {
  }

  public static boolean isVideoMimeType(@Nullable String mimeType) {
    return mimeType != null && mimeType.startsWith("video/");
  }
}
