/*
 * Times the loading of a page's first stories with the sequence logger, and picks the sequences by
 * product when the helper is built. The call order is startSequences, then any number of annotate
 * and markPoint calls to open and close named points inside each running sequence, then
 * updateSequences when the result is in or cancelSequences to abandon it. Outside PAA, a cached
 * and an uncached sequence run side by side, and updateSequences keeps only the one that matches
 * where the data came from. One shared instance per process is created lazily from the application
 * injector.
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
import com.facebook.sequencelogger.Sequence;
import com.facebook.sequencelogger.SequenceDefinition;
import com.facebook.sequencelogger.SequenceLogger;
import com.facebook.sequencelogger.SequenceLoggerImpl;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PageFirstStoriesSequenceLoggerHelper {

  private final SequenceLogger sequenceLogger;
  private final ImmutableList<? extends AbstractSequenceDefinition> sequenceDefinitions;
  private final Product product;

  private static volatile PageFirstStoriesSequenceLoggerHelper instance = null;

  private static PageFirstStoriesSequenceLoggerHelper createInstance(
      InjectorLike injector) {
    return new PageFirstStoriesSequenceLoggerHelper(
        SequenceLoggerImpl.getInstance(injector),
        ProductMethodAutoProvider.getInstance(injector));
  }

  /**
   * The volatile field plus the second check under the lock ensure only one instance is created. A
   * null injector with no instance yet returns null without caching, so a later call can still
   * build it. Singleton and scope state are entered before creation and restored in finally
   * blocks, even if creation throws.
   */
  public static PageFirstStoriesSequenceLoggerHelper getInstance(
      @Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (PageFirstStoriesSequenceLoggerHelper.class) {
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
  public PageFirstStoriesSequenceLoggerHelper(
      SequenceLogger sequenceLogger,
      Product product) {
    this.sequenceLogger = sequenceLogger;
    this.product = product;
    // PAA tracks a single sequence; every other product tracks the cached and uncached pair.
    if (this.product == Product.PAA) {
      this.sequenceDefinitions = ImmutableList.of(PagesConstants$PageSequences.PAA_FIRST_STORIES);
    } else {
      this.sequenceDefinitions = ImmutableList.of(
          PagesConstants$PageSequences.FIRST_STORIES_CACHED,
          PagesConstants$PageSequences.FIRST_STORIES_UNCACHED);
    }
  }

  public final PageFirstStoriesSequenceLoggerHelper startSequences() {
    for (AbstractSequenceDefinition def : sequenceDefinitions) {
      sequenceLogger.startSequence(def, (ImmutableMap<String, String>) null);
    }
    return this;
  }

  /**
   * For example, for a non-PAA product with isCache false, the cached sequence is cancelled and
   * only the uncached one is stopped, with extras attached.
   */
  public final PageFirstStoriesSequenceLoggerHelper updateSequences(
      boolean isCache,
      @Nullable ImmutableMap<String, String> extras) {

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

  public final PageFirstStoriesSequenceLoggerHelper cancelSequences() {
    for (AbstractSequenceDefinition def : sequenceDefinitions) {
      if (sequenceLogger.getSequence(def) != null) {
        sequenceLogger.cancelSequence(def);
      }
    }
    return this;
  }

  /**
   * Opens a named point in every sequence the logger still holds. Pair it with markPoint using the
   * same name to close that point.
   */
  public final PageFirstStoriesSequenceLoggerHelper annotate(String name) {
    return annotateAll(name);
  }

  private PageFirstStoriesSequenceLoggerHelper annotateAll(String name) {
    for (SequenceDefinition def : sequenceDefinitions) {
      Sequence seq = sequenceLogger.getSequence(def);
      if (seq != null) {
        seq.start(name, null, null);
      }
    }
    return this;
  }

  public final PageFirstStoriesSequenceLoggerHelper markPoint(String pointName) {
    return markPointAll(pointName);
  }

  /**
   * Only points that are currently active are stopped, so a name that is not active leaves that
   * sequence untouched. Sequences the logger no longer holds are skipped as well.
   */
  private PageFirstStoriesSequenceLoggerHelper markPointAll(String pointName) {
    for (SequenceDefinition def : sequenceDefinitions) {
      Sequence seq = sequenceLogger.getSequence(def);
      if (seq != null) {
        if (seq.isActive(pointName)) {
          seq.stop(pointName, null, null);
        }
      }
    }
    return this;
  }

  // Cancels the one of the two sequences that does not apply to this result.
  private void stopAnyCache(boolean shouldStop) {
    // true means the data came from cache, so the uncached sequence is dropped; false drops the
    // cached one.
    if (shouldStop) {

      if (sequenceLogger.getSequence(PagesConstants$PageSequences.FIRST_STORIES_UNCACHED) != null) {
        sequenceLogger.cancelSequence(PagesConstants$PageSequences.FIRST_STORIES_UNCACHED);
      }
    } else {

      if (sequenceLogger.getSequence(PagesConstants$PageSequences.FIRST_STORIES_CACHED) != null) {
        sequenceLogger.cancelSequence(PagesConstants$PageSequences.FIRST_STORIES_CACHED);
      }
    }
  }
}
