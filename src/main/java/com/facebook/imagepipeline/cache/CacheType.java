package com.facebook.imagepipeline.cache;

import com.facebook.cache.CacheSelector;

/**
 * The disk caches images are kept in, each with the selector that names it.
 */
public enum CacheType {
  DEFAULT(new CacheSelector("image_main")),
  PROFILE_THUMBNAIL(new CacheSelector("image_profile_thumbnail"));

  public final CacheSelector cacheSelector;

  CacheType(CacheSelector cacheSelector) {
    this.cacheSelector = cacheSelector;
  }
}
