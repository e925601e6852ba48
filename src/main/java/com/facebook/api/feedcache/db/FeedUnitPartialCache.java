package com.facebook.api.feedcache.db;

import com.facebook.inject.InjectorLike;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The viewer's local changes to feed units, by unit (story) id. A newer change replaces an older
 * one; an older one never replaces a newer.
 */
@Singleton
public class FeedUnitPartialCache {
  private static volatile FeedUnitPartialCache instance;

  private final Map<String, GraphQLStoryPartial> partials = new HashMap<String, GraphQLStoryPartial>();

  @Inject
  public FeedUnitPartialCache() {
  }

  public static FeedUnitPartialCache getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (FeedUnitPartialCache.class) {
        if (instance == null) {
          instance = new FeedUnitPartialCache();
        }
      }
    }
    return instance;
  }

  public synchronized void put(GraphQLStoryPartial partial) {
    GraphQLStoryPartial existing = partials.get(partial.getStoryId());
    if (existing == null || existing.getTimestampMs() <= partial.getTimestampMs()) {
      partials.put(partial.getStoryId(), partial);
    }
  }

  @Nullable
  public synchronized GraphQLStoryPartial get(@Nullable String id) {
    return id == null ? null : partials.get(id);
  }
}
