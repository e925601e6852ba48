/*
 * Gives the quick-experiment registry one specification, which ties the name
 * "fb4a_feed_chevron_cleanup" to FeedChevronCleanupExperiment. The constructor builds the set
 * once, and getSpecifications returns that same set on every call. getInstance lazily creates one
 * shared holder with double-checked locking. Construction runs inside the injector's singleton
 * scope, and the thread's saved scope state is handed back afterwards.
 */
package com.facebook.feedcuration.experiment;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.ImmutableSet;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Quick-experiment specification holder for
 * {@link FeedChevronCleanupExperiment}.
 */
@Singleton
public class FeedChevronCleanupExperimentSpecificationHolder implements
    QuickExperimentSpecificationHolder {

  /**
   * Volatile so that a thread passing the unlocked null check sees a fully constructed holder that
   * another thread published.
   */
  private static volatile FeedChevronCleanupExperimentSpecificationHolder instance;

  private final ImmutableSet<QuickExperimentSpecification> specifications;

  private static com.facebook.feedcuration.experiment.FeedChevronCleanupExperimentSpecificationHolder createInstance() {
    return new com.facebook.feedcuration.experiment.FeedChevronCleanupExperimentSpecificationHolder();
  }

  @Inject
  public FeedChevronCleanupExperimentSpecificationHolder() {
    this.specifications = ImmutableSet.of(
      QuickExperimentSpecification.newBuilder()
        .setName("fb4a_feed_chevron_cleanup")
        .setExperimentClass(FeedChevronCleanupExperiment.class)
        .build());
  }

  @Override
  public final ImmutableSet<QuickExperimentSpecification> getSpecifications() {
    return this.specifications;
  }

  public static com.facebook.feedcuration.experiment.FeedChevronCleanupExperimentSpecificationHolder getInstance(@Nullable InjectorLike injector) {
    // Unlocked fast path: once the holder exists, callers skip the lock.
    if (instance == null) {
      synchronized (com.facebook.feedcuration.experiment.FeedChevronCleanupExperimentSpecificationHolder.class) {
        // Checked again under the lock so that two threads racing past the first check create only
        // one holder.
        if (instance == null) {
          // With a null injector nothing is created, so null is returned, and every later call
          // retries until an injector is supplied.
          if (injector != null) {
            ScopeSet scopeSet = ScopeSet.get();
            // Saved before entering the singleton scope so that the outer finally can hand it back
            // to exitScope even if construction throws.
            byte originalScopeState = scopeSet.getScope();
            try {
              InjectorThreadStack injectorThreadStack = injector.getInstance(SingletonScope.class).enterScope();
              try {
                injector.getApplicationInjector();
                instance = createInstance();
              } finally {
                // The singleton scope is exited first, inside the scope-set restore, which undoes
                // the two steps in reverse order of entry.
                SingletonScope.exitScope(injectorThreadStack);
              }
            } finally {
              scopeSet.exitScope(originalScopeState);
            }
          }
        }
      }
    }
    return instance;
  }
}
