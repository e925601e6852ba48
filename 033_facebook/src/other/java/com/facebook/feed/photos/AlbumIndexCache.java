/*
 * Remembers an image cache key for each photoset id, holding up to ten entries and dropping the
 * least recently used. One shared instance is created lazily through getInstance, inside the
 * injector's singleton scope.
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

@Singleton
public class AlbumIndexCache {
  private static AlbumIndexCache instance;
  /**
   * Each entry counts as size 1, so adding an eleventh id evicts the least recently used one.
   */
  private LruCache<String, ImageCacheKey> cache = new LruCache(10);

  private static AlbumIndexCache createInstance(InjectorLike injector) {
    return new AlbumIndexCache();
  }

  @Inject
  public AlbumIndexCache() {
  }

  public void put(String photosetId, ImageCacheKey imageCacheKey) {
    // Replaces any key already stored for the same id; LruCache rejects null keys or values with a
    // NullPointerException.
    this.cache.put(photosetId, imageCacheKey);
  }

  public ImageCacheKey get(String photosetId) {
    return (ImageCacheKey) this.cache.a(photosetId);
  }

  /**
   * Builds the instance only on the first call that has a non-null injector, under the class lock.
   */
  public static AlbumIndexCache getInstance(@Nullable InjectorLike injector) {
    synchronized (AlbumIndexCache.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte savedState = scopeSet.getScope();
        try {
          // The singleton is created inside the singleton scope, which is always left again.
          SingletonScope singletonScope = (SingletonScope) injector.getInstance(SingletonScope.class);
          InjectorThreadStack enterScope = singletonScope.enterScope();
          try {
            instance = createInstance(injector.getInjector());
          } finally {
            singletonScope.exitScope(enterScope);
          }
        } finally {
          scopeSet.exitScope(savedState);
        }
      }
    }
    return instance;
  }
}
