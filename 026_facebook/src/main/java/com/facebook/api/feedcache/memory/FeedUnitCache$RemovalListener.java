/*
 * Undoes a cached unit's registration when the LRU cache drops its entry. It finds the adapter for
 * the unit's exact class, unregisters the cache id under the entry's source, and runs the cache's
 * remove visitor over the unit's feedbacks to unlink their post ids. Units with no adapter were
 * never registered by putEntry, so they need no cleanup.
 */
package com.facebook.api.feedcache.memory;

import com.facebook.cache.AbstractLruCacheListener;
import com.facebook.graphql.model.FeedUnit;

class FeedUnitCache$RemovalListener extends AbstractLruCacheListener<String, FeedUnitCache$CacheEntry> {
  final FeedUnitCache cache;

  FeedUnitCache$RemovalListener(FeedUnitCache feedUnitCache) {
    super();
    cache = feedUnitCache;
  }

  @Override
  public void onEntryRemoved(boolean isEviction, String key, FeedUnitCache$CacheEntry entry, FeedUnitCache$CacheEntry newEntry) {
    FeedUnit unit = entry.unit;
    Class unitClass = unit.getClass();
    FeedUnitCacheBaseAdapter adapter = cache.adaptersByClass
        .get(unitClass);
    if (adapter != null) {
      FeedUnitCache$Visitor visitor = cache.removeVisitor;
      adapter.unregisterCacheId(unit, entry.source);
      adapter.visitFeedbacks(unit, visitor);
    }
  }
}
