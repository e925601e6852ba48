package com.facebook.ui.images.fetch;

/**
 * Where an image may be fetched from: the caches and then the network (the default), or the
 * caches only.
 */
public enum ImageFetchOption {
  DEFAULT,
  CACHE_ONLY,
}
