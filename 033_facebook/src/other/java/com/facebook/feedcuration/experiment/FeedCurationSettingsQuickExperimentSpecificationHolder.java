/*
 * Exposes a one-element set that ties the feed curation settings experiment name to
 * FeedCurationSettingsExperiment, so its parameters can be mapped to that class's Config. One
 * holder is shared process-wide, created on the first getInstance call that passes an injector.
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
public class FeedCurationSettingsQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {

  /**
   * One specification per holder; getSpecifications returns this same immutable set on every call.
   */
  private final ImmutableSet<QuickExperimentSpecification> specifications =
      ImmutableSet.of(
          QuickExperimentSpecification.newBuilder()
              .setName("feed_curation_settings")
              .setExperimentClass(FeedCurationSettingsExperiment.class)
              .build());

  private static FeedCurationSettingsQuickExperimentSpecificationHolder createInstance(InjectorLike injector) {
    return new FeedCurationSettingsQuickExperimentSpecificationHolder();
  }

  @Inject
  public FeedCurationSettingsQuickExperimentSpecificationHolder() {
  }

  @Override
  public Set<QuickExperimentSpecification> getSpecifications() {
    return specifications;
  }

  private static FeedCurationSettingsQuickExperimentSpecificationHolder instance;

  public static FeedCurationSettingsQuickExperimentSpecificationHolder getInstance(@Nullable InjectorLike injector) {
    // The class lock keeps two threads from each creating a holder on first use.
    synchronized (FeedCurationSettingsQuickExperimentSpecificationHolder.class) {
      if (instance == null && injector != null) {
        @SuppressWarnings("rawtypes")
        ScopeSet scopeSet = ScopeSet.get();
        
        byte oldScopes = scopeSet.getScope();
        try {
          SingletonScope injectionScope =
              (SingletonScope) injector.getInstance(SingletonScope.class);
          // Construction runs with the singleton scope entered, and the nested finally blocks undo
          // the two scope changes in reverse order, even on failure.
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
