package com.facebook.messaging.media.mediapicker;

import android.graphics.Bitmap;

import com.facebook.ipc.media.MediaItem;

/**
 * Told on the UI thread when the thumbnail of a grid item has been loaded; the bitmap is null
 * when it was dropped from the cache before it could be handed over.
 */
public interface ImageLoadedCallback {
  void onImageLoaded(MediaItem mediaItem, Bitmap bitmap);
}
