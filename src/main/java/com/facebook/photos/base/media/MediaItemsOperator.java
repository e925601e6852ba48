package com.facebook.photos.base.media;

import com.facebook.ipc.media.MediaItem;
import com.google.common.collect.ImmutableList;

/**
 * Works on the media items a grid shows, in the background, until stopped.
 */
public interface MediaItemsOperator {
  void operate(ImmutableList<MediaItem> items);

  void stop();
}
