package com.facebook.photos.simplepicker;

import com.facebook.ipc.media.MediaItem;

/**
 * Told each time the picker's grid shows the thumbnail of a media item.
 */
public interface SimplePickerFragment$BitmapRenderedCallback {
  /**
   * @param fromCache whether the thumbnail was already decoded when its cell was bound, rather
   *     than decoded for it afterwards
   */
  void onBitmapRendered(MediaItem mediaItem, boolean fromCache);
}
