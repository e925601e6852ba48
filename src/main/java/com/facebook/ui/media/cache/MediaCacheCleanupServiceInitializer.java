package com.facebook.ui.media.cache;

import com.facebook.cache.CacheSyndicator;
import com.facebook.common.init.INeedInit;

import javax.inject.Inject;

/**
 * After the UI has loaded, on a background thread: brings every registered disk cache of media
 * back within its size budget.
 */
public class MediaCacheCleanupServiceInitializer implements INeedInit {
  private final CacheSyndicator mCacheSyndicator;

  @Inject
  public MediaCacheCleanupServiceInitializer(CacheSyndicator cacheSyndicator) {
    mCacheSyndicator = cacheSyndicator;
  }

  @Override
  public void init() {
    mCacheSyndicator.evictAllToBudget();
  }
}
