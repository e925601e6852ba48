/*
 * Gives the quick-experiment registry one specification, which ties the name
 * "feed_curation_settings" to FeedCurationSettingsExperiment. The constructor builds the set once,
 * and getSpecifications returns that same set on every call. getInstance lazily creates one shared
 * holder with double-checked locking on a volatile field. It enters the given injector's singleton
 * scope around construction and hands the thread's saved scope state back in a finally block.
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
 * {@link FeedCurationSettingsExperiment}.
 */
@Singleton
public class FeedCurationSettingsQuickExperimentSpecificationHolder implements
    QuickExperimentSpecificationHolder {

  /**
   * Volatile so that the unlocked null check in getInstance never observes a partly built holder.
   */
  private static volatile FeedCurationSettingsQuickExperimentSpecificationHolder instance;

  private final ImmutableSet<QuickExperimentSpecification> specifications;

  private static com.facebook.feedcuration.experiment.FeedCurationSettingsQuickExperimentSpecificationHolder createInstance() {
    return new com.facebook.feedcuration.experiment.FeedCurationSettingsQuickExperimentSpecificationHolder();
  }

  @Inject
  public FeedCurationSettingsQuickExperimentSpecificationHolder() {
    // Immutable and built once, so the set returned by getSpecifications can be shared freely
    // between callers.
    this.specifications = ImmutableSet.of(
      QuickExperimentSpecification.newBuilder()
        .setName("feed_curation_settings")
        .setExperimentClass(FeedCurationSettingsExperiment.class)
        .build());
  }

  @Override
  public final ImmutableSet<QuickExperimentSpecification> getSpecifications() {
    return this.specifications;
  }

  public static com.facebook.feedcuration.experiment.FeedCurationSettingsQuickExperimentSpecificationHolder getInstance(@Nullable InjectorLike injector) {
    // Unlocked check: after the first successful creation no thread takes the lock again.
    if (instance == null) {
      synchronized (com.facebook.feedcuration.experiment.FeedCurationSettingsQuickExperimentSpecificationHolder.class) {
        if (instance == null) {
          // A null injector leaves instance null, and null is returned; a later call with an
          // injector can still create it.
          if (injector != null) {
            ScopeSet scopeSet = ScopeSet.get();
            // Captured before the singleton scope is entered, so the outer finally can pass it
            // back to exitScope on success or failure.
            byte originalScopeState = scopeSet.getScope();
            try {
              InjectorThreadStack injectorThreadStack = injector.getInstance(SingletonScope.class).enterScope();
              try {
                injector.getApplicationInjector();
                instance = createInstance();
              } finally {
                // Runs before the scope-set restore, unwinding the scopes in reverse order of
                // entry.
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
