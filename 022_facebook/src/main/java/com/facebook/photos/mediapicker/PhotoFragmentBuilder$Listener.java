/*
 * Callback through which a picker reports the one media item the user picked.
 */
package com.facebook.photos.mediapicker;

import com.facebook.ipc.media.MediaItem;

public interface PhotoFragmentBuilder$Listener {
  void onMediaItemPicked(MediaItem mediaItem);
}
