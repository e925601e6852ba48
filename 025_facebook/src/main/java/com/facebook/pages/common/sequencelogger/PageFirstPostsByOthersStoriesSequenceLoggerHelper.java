/*
 * Times the first page posts by others with the sequence logger, and picks which sequences to run
 * from the product at construction. Callers start every sequence, then call either updateSequences
 * once the result arrives or cancelSequences to drop them. For products other than PAA, a cached
 * and an uncached sequence run at once. updateSequences cancels the one that does not match the
 * result's source before stopping the rest. One shared object per process is built lazily from the
 * application injector.
 */
package com.facebook.pages.common.sequencelogger;

import com.facebook.config.application.Product;
import com.facebook.config.application.ProductMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.pages.common.PagesConstants$PageSequences;
import com.facebook.sequencelogger.AbstractSequenceDefinition;
import com.facebook.sequencelogger.SequenceLogger;
import com.facebook.sequencelogger.SequenceLoggerImpl;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PageFirstPostsByOthersStoriesSequenceLoggerHelper {

  private final SequenceLogger sequenceLogger;
  private final ImmutableList<? extends AbstractSequenceDefinition> sequenceDefinitions;
  private final Product product;

  private static volatile PageFirstPostsByOthersStoriesSequenceLoggerHelper instance = null;

  private static PageFirstPostsByOthersStoriesSequenceLoggerHelper createInstance(
      InjectorLike injector) {
    return new PageFirstPostsByOthersStoriesSequenceLoggerHelper(
        SequenceLoggerImpl.getInstance(injector),
        ProductMethodAutoProvider.getInstance(injector));
  }

  /**
   * This is a double-checked lazy singleton: the volatile field lets the unlocked check see a
   * fully built instance. If the injector is null and no instance exists yet, null is returned and
   * nothing is cached, so a later call with an injector can still build it. Both scopes are
   * entered so the dependencies resolve as singletons, and each is exited in finally even if
   * creation throws.
   */
  public static PageFirstPostsByOthersStoriesSequenceLoggerHelper getInstance(
      @Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (PageFirstPostsByOthersStoriesSequenceLoggerHelper.class) {
        if (instance == null && injector != null) {

          ScopeSet scopeSet = ScopeSet.get();
          byte previous = scopeSet.enterSingletonScope();

          try {
            InjectorThreadStack stack = injector.getInstance(SingletonScope.class).enterScope();
            try {
              instance = createInstance(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.exitScope(previous);
          }
        }
      }
    }
    return instance;
  }

  @Inject
  public PageFirstPostsByOthersStoriesSequenceLoggerHelper(
      SequenceLogger sequenceLogger,
      Product product) {
    this.sequenceLogger = sequenceLogger;
    this.product = product;
    if (this.product == Product.PAA) {
      this.sequenceDefinitions = ImmutableList.of(PagesConstants$PageSequences.PAA_FIRST_POSTS_BY_OTHERS);
    } else {
      this.sequenceDefinitions = ImmutableList.of(
          PagesConstants$PageSequences.FIRST_POSTS_BY_OTHERS_CACHED,
          PagesConstants$PageSequences.FIRST_POSTS_BY_OTHERS_UNCACHED);
    }
  }

  public final PageFirstPostsByOthersStoriesSequenceLoggerHelper startSequences() {
    for (AbstractSequenceDefinition def : sequenceDefinitions) {
      sequenceLogger.startSequence(def, (ImmutableMap<String, String>) null);
    }
    return this;
  }

  /**
   * For example, with the pair running and isCache true, the uncached sequence is cancelled and
   * the loop then stops the cached one with extras. The null checks skip any sequence the logger
   * no longer holds, including the one just cancelled.
   */
  public final PageFirstPostsByOthersStoriesSequenceLoggerHelper updateSequences(
      boolean isCache,
      @Nullable ImmutableMap<String, String> extras) {

    // PAA runs no cached/uncached pair, so there is nothing to choose between.
    if (this.product != Product.PAA) {
      stopAnyCache(isCache);
    }

    for (AbstractSequenceDefinition def : sequenceDefinitions) {
      if (sequenceLogger.getSequence(def) != null) {
        sequenceLogger.stopSequence(def, extras);
      }
    }
    return this;
  }

  /**
   * Each sequence is checked first, so ones the logger does not hold are skipped instead of being
   * cancelled.
   */
  public final PageFirstPostsByOthersStoriesSequenceLoggerHelper cancelSequences() {
    for (AbstractSequenceDefinition def : sequenceDefinitions) {
      if (sequenceLogger.getSequence(def) != null) {
        sequenceLogger.cancelSequence(def);
      }
    }
    return this;
  }

  // Cancels the one of the two sequences that does not apply to this result.
  private void stopAnyCache(boolean shouldStop) {
    // true means the data came from cache, so the uncached sequence is dropped; false drops the
    // cached one.
    if (shouldStop) {

      if (sequenceLogger.getSequence(PagesConstants$PageSequences.FIRST_POSTS_BY_OTHERS_UNCACHED) != null) {
        sequenceLogger.cancelSequence(PagesConstants$PageSequences.FIRST_POSTS_BY_OTHERS_UNCACHED);
      }
    } else {

      if (sequenceLogger.getSequence(PagesConstants$PageSequences.FIRST_POSTS_BY_OTHERS_CACHED) != null) {
        sequenceLogger.cancelSequence(PagesConstants$PageSequences.FIRST_POSTS_BY_OTHERS_CACHED);
      }
    }
  }
}
