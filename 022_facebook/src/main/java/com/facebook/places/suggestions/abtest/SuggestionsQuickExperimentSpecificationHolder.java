/*
 * Registers the suggestions quick experiments with the experiment framework by exposing a fixed
 * set of specifications through getSpecifications. The set holds one specification, which ties the
 * experiment name "android_suggest_edits_web_view" to SuggestEditsWebViewExperiment. The framework
 * can then use that class to produce the experiment's Config. getInstance lazily creates the
 * single holder under a class-wide lock, inside the singleton scopes.
 */
package com.facebook.places.suggestions.abtest;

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
public class SuggestionsQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {

  private static SuggestionsQuickExperimentSpecificationHolder instance;

  /**
   * Built once per holder and immutable, so every getSpecifications call returns this same set and
   * callers cannot change it.
   */
  private final ImmutableSet<QuickExperimentSpecification> specifications =
      ImmutableSet.of(
        QuickExperimentSpecification.newBuilder()
            .setName("android_suggest_edits_web_view")
            .setQuickExperimentClass(SuggestEditsWebViewExperiment.class)
            .build()
      );

  private static SuggestionsQuickExperimentSpecificationHolder createInstance(InjectorLike injector) {
    return new SuggestionsQuickExperimentSpecificationHolder();
  }

  @Inject
  SuggestionsQuickExperimentSpecificationHolder() {
  }


  public static SuggestionsQuickExperimentSpecificationHolder getInstance(@Nullable InjectorLike injector) {
    synchronized (SuggestionsQuickExperimentSpecificationHolder.class) {
      // A null injector before the first creation leaves instance null and returns null. After
      // creation the stored holder is returned for any injector, including null.
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte oldScopes = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack moduleInjectorStack = singletonScope.enterScope();
          try {
            instance = createInstance(injector.getApplicationInjector());
          } finally {
            singletonScope.exitScope(moduleInjectorStack);
          }
        } finally {
          scopeSet.exitScope(oldScopes);
        }
      }
    }
    return instance;
  }

  public Set<QuickExperimentSpecification> getSpecifications() {
    return specifications;
  }
}
