/*
 * Registers the chevron cleanup experiment by name together with FeedChevronCleanupExperiment,
 * which turns that experiment's parameters into a Config. getInstance keeps one shared holder,
 * created lazily inside the injector's singleton scope.
 */
package com.facebook.feedcuration.experiment;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FeedChevronCleanupExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {

  /**
   * Built once per holder and returned as is by getSpecifications; being immutable, the set cannot
   * be altered by callers.
   */
  private final ImmutableSet<QuickExperimentSpecification> specifications =
      ImmutableSet.of(
          QuickExperimentSpecification.newBuilder()
              .setName("fb4a_feed_chevron_cleanup")
              .setExperimentClass(FeedChevronCleanupExperiment.class)
              .build());

  private static FeedChevronCleanupExperimentSpecificationHolder createInstance(InjectorLike injector) {
    return new FeedChevronCleanupExperimentSpecificationHolder();
  }

  @Inject
  public FeedChevronCleanupExperimentSpecificationHolder() {
  }

  @Override
  public Set<QuickExperimentSpecification> getSpecifications() {
    return specifications;
  }

  private static FeedChevronCleanupExperimentSpecificationHolder instance;

  public static FeedChevronCleanupExperimentSpecificationHolder getInstance(@Nullable InjectorLike injector) {
    synchronized (FeedChevronCleanupExperimentSpecificationHolder.class) {
      // An existing instance is returned as is; without an injector, null is returned until a call
      // with one creates the holder.
      if (instance == null && injector != null) {
        @SuppressWarnings("rawtypes")
        ScopeSet scopeSet = ScopeSet.get();
        
        // The saved scope value lets the outer finally restore the thread's scope set even if
        // entering the singleton scope or construction throws.
        byte oldScopes = scopeSet.getScope();
        try {
          SingletonScope injectionScope =
              (SingletonScope) injector.getInstance(SingletonScope.class);
          InjectorThreadStack oldInjector = injectionScope.enterScope();
          try {
            instance = createInstance(injector.getInjector());
          } finally {
            injectionScope.exitScope(oldInjector);
          }
        } finally {
          scopeSet.exitScope(oldScopes);
        }
      }
      return instance;
    }
  }
}
