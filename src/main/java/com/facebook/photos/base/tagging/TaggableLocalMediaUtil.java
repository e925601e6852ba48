package com.facebook.photos.base.tagging;

import com.facebook.ipc.media.MediaItem;

/**
 * The key under which a photo on the device keeps its local tags and metadata: its file path,
 * which stays the same when the media store numbers the photo anew.
 */
public final class TaggableLocalMediaUtil {
  private TaggableLocalMediaUtil() {
  }

  public static String getMediaId(MediaItem mediaItem) {
    return mediaItem.getPath();
  }
}
