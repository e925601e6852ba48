/*
 * Supplies FeedMemoryCacheCleaner for injection. Each get call builds a new cleaner around the
 * FeedMemoryCache instance the injector resolves.
 */
package com.facebook.api.feedcache.memory;

import com.facebook.inject.AbstractProvider;

public final class FeedMemoryCacheCleanerAutoProvider extends AbstractProvider<FeedMemoryCacheCleaner> {
  @Override
  public FeedMemoryCacheCleaner get() {
    return createCleaner();
  }

  public FeedMemoryCacheCleaner createCleaner() {
    return new FeedMemoryCacheCleaner(
        (getInstance(FeedMemoryCache.class)));
  }
}
