/*
 * Supplies FeedDbCacheCleaner to the injection framework, creating a new cleaner per get call
 * around the FeedDatabaseSupplier from getInstance.
 */
package com.facebook.api.feedcache.db;

import com.facebook.inject.AbstractProvider;

public final class FeedDbCacheCleanerAutoProvider extends AbstractProvider<FeedDbCacheCleaner> {
  @Override
  public FeedDbCacheCleaner get() {
    return create();
  }

  public FeedDbCacheCleaner create() {
    return new FeedDbCacheCleaner(
        getInstance(FeedDatabaseSupplier.class));
  }
}
