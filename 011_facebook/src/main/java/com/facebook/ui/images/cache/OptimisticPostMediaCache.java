package com.facebook.ui.images.cache;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Cache for media used in optimistic posts, backed by the image cache.
 */
@Singleton
public class OptimisticPostMediaCache {
  private static final String TAG = OptimisticPostMediaCache.class.getSimpleName();

  private final ImageCache imageCache;

  @Inject
  public OptimisticPostMediaCache(ImageCache imageCache) {
    this.imageCache = imageCache;
  }
}
