/*
 * Holds the one fetched meme list for the process. A null value means nothing is cached. Because
 * the field is volatile, a list set on one thread is seen by readers on other threads without
 * locking. getInstance creates the single instance lazily, under the class lock and inside the
 * injector's singleton scope.
 */
package com.facebook.memes;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Mutable but thread-safe: the cached list is held in the volatile field 'memes'.
 */
@ThreadSafe
@Singleton
public class MemesCache {
  private static MemesCache instance;

  public volatile ImmutableList<Meme> memes;

  @Inject
  MemesCache() {}

  public ImmutableList<Meme> getMemes() {
    return memes;
  }

  public void setMemes(ImmutableList<Meme> memes) {
    this.memes = memes;
  }

  public static MemesCache getInstance(@Nullable InjectorLike injector) {
    synchronized (MemesCache.class) {
      // With no instance yet and a null injector, nothing is created and null is returned.
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        // The scope states are restored in finally blocks, innermost first, so a failure in create
        // still leaves both scopes exited.
        byte scopeState = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = singletonScope.enterScope();

          try {
            instance = create(injector.getScopeAwareInjector());
          } finally {
            singletonScope.exitScope(stack);
          }
        } finally {
          scopeSet.exitScope(scopeState);
        }
      }
    }
    return instance;
  }

  /**
   * The injector argument is not used; the instance has no dependencies.
   */
  private static MemesCache create(InjectorLike injector) {
    return new MemesCache();
  }
}
