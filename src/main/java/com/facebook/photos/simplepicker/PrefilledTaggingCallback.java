package com.facebook.photos.simplepicker;

import com.facebook.ipc.media.MediaItem;

/**
 * Asked to prefill the tags of each photo as it is picked, so that they are ready when the photo
 * reaches the composer.
 */
public interface PrefilledTaggingCallback {
  void prefillTags(MediaItem photo);
}
