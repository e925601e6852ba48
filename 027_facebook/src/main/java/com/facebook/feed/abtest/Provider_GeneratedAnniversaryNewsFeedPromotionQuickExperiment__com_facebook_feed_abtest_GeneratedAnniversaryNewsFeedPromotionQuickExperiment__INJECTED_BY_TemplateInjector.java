/*
 * Resolves an experiment singleton on demand for Lazy and Provider users and keeps no cache of its
 * own: each get asks the experiment class again. A first call with a null injector acts as a
 * probe. Only when the probe yields null does the provider fetch a scope-unaware injector and
 * retry, wrapping the retry in the scope-aware injector's scope when one exists.
 */
package com.facebook.feed.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_GeneratedAnniversaryNewsFeedPromotionQuickExperiment__com_facebook_feed_abtest_GeneratedAnniversaryNewsFeedPromotionQuickExperiment__INJECTED_BY_TemplateInjector implements Lazy<GeneratedAnniversaryNewsFeedPromotionQuickExperiment>, Provider<GeneratedAnniversaryNewsFeedPromotionQuickExperiment> {
  @Nullable private final ScopeAwareInjector scopeAwareInjector;
  private final InjectorLike injector;

  Provider_GeneratedAnniversaryNewsFeedPromotionQuickExperiment__com_facebook_feed_abtest_GeneratedAnniversaryNewsFeedPromotionQuickExperiment__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    // Captured once at construction. It may be null, in which case creation runs without entering
    // any extra scope.
    scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
  }

  @Override
  public GeneratedAnniversaryNewsFeedPromotionQuickExperiment get() {
   return createInstance();
  }

  private GeneratedAnniversaryNewsFeedPromotionQuickExperiment createInstance() {
    GeneratedAnniversaryNewsFeedPromotionQuickExperiment instance = GeneratedAnniversaryNewsFeedPromotionQuickExperiment.getInstance(null);
    if (instance == null) {
      ScopeUnawareInjector unawareInjector = injector.getInjector().getScopeUnawareInjector();
      if (scopeAwareInjector != null) {
        Object previousScope = scopeAwareInjector.enterScope();
        try {
          instance = GeneratedAnniversaryNewsFeedPromotionQuickExperiment.getInstance(unawareInjector);
        } finally {
          // Restores the scope that was active before enterScope, even if getInstance throws.
          scopeAwareInjector.exitScope(previousScope);
        }
      } else {
        instance = GeneratedAnniversaryNewsFeedPromotionQuickExperiment.getInstance(unawareInjector);
      }
    }

    return instance;
  }

}
