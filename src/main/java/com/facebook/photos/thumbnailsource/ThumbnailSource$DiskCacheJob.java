package com.facebook.photos.thumbnailsource;

import com.facebook.ui.images.cache.CachedImage;
import com.facebook.ui.images.cache.ImageCacheKey;

/**
 * A decoded thumbnail waiting for the disk-cache worker to write it.
 */
class ThumbnailSource$DiskCacheJob {
  final ImageCacheKey key;
  final CachedImage image;

  ThumbnailSource$DiskCacheJob(ImageCacheKey key, CachedImage image) {
    this.key = key;
    this.image = image;
  }
}
