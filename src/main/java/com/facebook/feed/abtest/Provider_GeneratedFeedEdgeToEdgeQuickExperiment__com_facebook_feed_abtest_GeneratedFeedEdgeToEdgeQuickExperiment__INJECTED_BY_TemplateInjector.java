/*
 * Hands out GeneratedFeedEdgeToEdgeQuickExperiment to whoever asked for a Lazy or Provider of it,
 * through the experiment's static getInstance, and keeps no instance itself, so every get() asks
 * again. A first call passes a null injector; only if it yields null is the scope-unaware injector
 * fetched and passed.
 */
package com.facebook.feed.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Lazy and Provider share this get(). The singleton lives in GeneratedFeedEdgeToEdgeQuickExperiment,
 * not here.
 */
public class Provider_GeneratedFeedEdgeToEdgeQuickExperiment__com_facebook_feed_abtest_GeneratedFeedEdgeToEdgeQuickExperiment__INJECTED_BY_TemplateInjector implements Lazy<GeneratedFeedEdgeToEdgeQuickExperiment>, Provider<GeneratedFeedEdgeToEdgeQuickExperiment> {
  /**
   * Taken once in the constructor; null means the second getInstance call runs with no scope
   * entered.
   */
  @Nullable private final ScopeAwareInjector scopeAwareInjector;
  private final InjectorLike injector;

  Provider_GeneratedFeedEdgeToEdgeQuickExperiment__com_facebook_feed_abtest_GeneratedFeedEdgeToEdgeQuickExperiment__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
  }

  @Override
  public GeneratedFeedEdgeToEdgeQuickExperiment get() {
   return createInstance();
  }

  private GeneratedFeedEdgeToEdgeQuickExperiment createInstance() {
    GeneratedFeedEdgeToEdgeQuickExperiment instance = GeneratedFeedEdgeToEdgeQuickExperiment.getInstance(null);
    if (instance == null) {
      ScopeUnawareInjector unawareInjector = injector.getInjector().getScopeUnawareInjector();
      if (scopeAwareInjector != null) {
        // The scope that was current comes back from enterScope and is restored in the finally
        // block, even if getInstance throws.
        Object previousScope = scopeAwareInjector.enterScope();
        try {
          instance = GeneratedFeedEdgeToEdgeQuickExperiment.getInstance(unawareInjector);
        } finally {
          scopeAwareInjector.exitScope(previousScope);
        }
      } else {
        instance = GeneratedFeedEdgeToEdgeQuickExperiment.getInstance(unawareInjector);
      }
    }

    return instance;
  }

}
