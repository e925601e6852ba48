package com.facebook.photos.thumbnailsource;

import android.graphics.Bitmap;

import com.facebook.bitmaps.BitmapResizingParam;
import com.facebook.ipc.media.MediaItem;

/**
 * Told of each thumbnail a ThumbnailSource worker has decoded. Called on the worker thread.
 */
public interface ThumbnailSourceCallback {
  /**
   * @param requestId the position the thumbnail was requested for
   */
  void onThumbnailLoaded(
      MediaItem mediaItem, Bitmap bitmap, int requestId, BitmapResizingParam sizeParam);
}
