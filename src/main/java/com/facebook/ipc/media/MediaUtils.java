package com.facebook.ipc.media;

import android.webkit.MimeTypeMap;

import java.util.Locale;

import javax.annotation.Nullable;

/**
 * Tells photos from videos by their MIME type.
 */
public class MediaUtils {

  private MediaUtils() {
  }

  /** The MIME type that the extension of the path names, or null if it names none. */
  @Nullable
  public static String getMimeType(@Nullable String path) {
    if (path == null) {
      return null;
    }
    int dot = path.lastIndexOf('.');
    if (dot < 0 || dot == path.length() - 1 || path.indexOf('/', dot) >= 0) {
      return null;
    }
    String extension = path.substring(dot + 1).toLowerCase(Locale.US);
    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
  }

  public static boolean isVideoMimeType(@Nullable String mimeType) {
    return mimeType != null && mimeType.startsWith("video/");
  }

  /** VIDEO for a video MIME type, PHOTO for anything else (unknown types included). */
  public static MediaItem.MediaType getMediaType(@Nullable String mimeType) {
    return isVideoMimeType(mimeType) ? MediaItem.MediaType.VIDEO : MediaItem.MediaType.PHOTO;
  }
}
