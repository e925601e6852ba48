/*
 * Process-wide cache that maps a source media resource, by its upload key, to the resized resource
 * made from it, so the same resize need not be done twice. Entries expire a fixed time after they
 * are written, and both accessors synchronize on the instance.
 */
package com.facebook.messaging.media.upload;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ui.media.attachments.MediaResource;
import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;

import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MediaResizeCache {
  private static volatile MediaResizeCache INSTANCE = null;

  @GuardedBy("this")
  private final Cache<MediaUploadKey, MediaResource> resizeCache;

  private static MediaResizeCache newInstance() {
    return new MediaResizeCache();
  }

  @Inject
  public MediaResizeCache() {
    resizeCache = CacheBuilder.newBuilder()
        .expireAfterWrite(2073600000L, TimeUnit.MILLISECONDS)
        .build();
  }

  /**
   * Double-checked lazy creation inside the singleton scope; while INSTANCE is unset, a null
   * injector creates nothing and the method returns null.
   */
  public static MediaResizeCache getInstance(@Nullable InjectorLike injector) {
    if (INSTANCE == null) {
      synchronized (MediaResizeCache.class) {
        if (INSTANCE == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte prevScopeSetScope = scopeSet.enterSingletonScope();
          try {
            InjectorThreadStack stack =
                ((SingletonScope) injector.getInstance(SingletonScope.class)).enterScope();
            try {
              injector.getApplicationInjector();
              INSTANCE = newInstance();
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.exitScope(prevScopeSetScope);
          }
        }
      }
    }
    return INSTANCE;
  }

  public final synchronized MediaResource getResizedResource(MediaResource source) {
    // Returns null when nothing is cached for the source's key or the entry has expired.
    return resizeCache.getIfPresent(MediaUploadKey.fromMediaResource(source));
  }

  public final synchronized void putResizedResource(
      MediaResource source,
      MediaResource resizedResource) {
    resizeCache.put(MediaUploadKey.fromMediaResource(source), resizedResource);
  }
}
