/*
 * Ties the feed memory cache to user-data clearing: clearUserData empties the injected cache. One
 * shared instance is created lazily under the class lock, inside the injector's singleton scope.
 */
package com.facebook.api.feedcache.memory;

import com.facebook.auth.privacy.IHaveUserData;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Clears the feed memory cache when user data is cleared.
 */
public class FeedMemoryCacheCleaner implements IHaveUserData {

  private final FeedMemoryCache memoryCache;

  @Inject
  public FeedMemoryCacheCleaner(FeedMemoryCache memoryCache) {
    this.memoryCache = memoryCache;
  }

  public void clearUserData() {
    memoryCache.clear();
  }

  /**
   * Read and written only inside the class lock in getInstance.
   */
  private static FeedMemoryCacheCleaner instance;

  private static FeedMemoryCacheCleaner createFromInjector(InjectorLike injector) {
    return new FeedMemoryCacheCleaner(injector.getInstance(FeedMemoryCache.class));
  }

  public static FeedMemoryCacheCleaner getInstance(@Nullable InjectorLike injector) {
    synchronized (FeedMemoryCacheCleaner.class) {
      // With no instance and a null injector, this returns null. Once an instance exists, later
      // injectors are ignored.
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        // Scopes are entered outermost first and exited in finally blocks in reverse order, so a
        // failure during creation still restores the previous scope.
        byte previousScope = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            // The scope-aware injector resolves the cache within the singleton scope just entered.
            instance = createFromInjector(injector.getScopeAwareInjector());
          } finally {
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
    }
    return instance;
  }
}
