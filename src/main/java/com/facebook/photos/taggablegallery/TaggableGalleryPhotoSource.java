package com.facebook.photos.taggablegallery;

import com.facebook.ipc.media.MediaItem;

/**
 * The photos that the taggable gallery pages through, by position.
 */
public interface TaggableGalleryPhotoSource {
  int getCount();

  MediaItem getMediaItem(int position);
}
