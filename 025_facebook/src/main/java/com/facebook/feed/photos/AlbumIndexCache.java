/*
 * Keeps one shared, size-bounded map from an album id string to the ImageCacheKey last stored for
 * it, created lazily through getInstance. Callers put a key when an album is opened and get it
 * back later, receiving null on a miss or after eviction.
 */
package com.facebook.feed.photos;

import android.support.v4.util.LruCache;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ui.images.cache.ImageCacheKey;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tiny in-memory cache used to keep small LRU of ImageCacheKey objects for recently-opened
 * Albums
 */
@Singleton
public class AlbumIndexCache {
  private static volatile AlbumIndexCache INSTANCE = null;
  /**
   * LruCache counts each entry as one unit by default, so at most 10 album ids are kept; storing
   * an eleventh evicts the least recently used one.
   */
  private LruCache<String, ImageCacheKey> cache = new LruCache<String, ImageCacheKey>(10);

  @Inject
  public AlbumIndexCache() {
  }

  public final void put(String albumId, ImageCacheKey imageCacheKey) {
    cache.put(albumId, imageCacheKey);
  }

  public final ImageCacheKey get(String albumId) {
    return cache.get(albumId);
  }

  /**
   * Double-checked locking on the volatile field builds the cache once; with a null injector and
   * no instance yet, this returns null and caches nothing.
   */
  public static AlbumIndexCache getInstance(@Nullable InjectorLike injector) {
    if (INSTANCE == null) {
      synchronized (AlbumIndexCache.class) {
        if (INSTANCE == null) {
          if(injector != null) {
            ScopeSet scopeSet = ScopeSet.get();
            byte scopeState = scopeSet.getScope();
            try {
              InjectorThreadStack injectorThreadStack =
                  injector.getInstance(SingletonScope.class).enterScope();
              try {
                injector.getScopeAwareInjector();
                INSTANCE = createInstance();
              } finally {
                SingletonScope.exitScope(injectorThreadStack);
              }
            } finally {
              scopeSet.exitScope(scopeState);
            }
          }
        }
      }
    }
    return INSTANCE;
  }

  private static AlbumIndexCache createInstance() {
    return new AlbumIndexCache();
  }
}
