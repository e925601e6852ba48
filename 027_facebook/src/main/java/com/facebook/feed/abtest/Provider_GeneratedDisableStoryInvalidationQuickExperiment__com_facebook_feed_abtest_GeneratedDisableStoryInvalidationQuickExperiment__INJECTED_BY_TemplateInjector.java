/*
 * Implements both Lazy and Provider for one experiment type by deferring to its static getInstance
 * on every get. The work is split into a lookup that passes no injector and, when that gives null,
 * a second call that passes the scope-unaware injector. That second call runs inside the
 * scope-aware injector's scope if the root injector offers one.
 */
package com.facebook.feed.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_GeneratedDisableStoryInvalidationQuickExperiment__com_facebook_feed_abtest_GeneratedDisableStoryInvalidationQuickExperiment__INJECTED_BY_TemplateInjector implements Lazy<GeneratedDisableStoryInvalidationQuickExperiment>, Provider<GeneratedDisableStoryInvalidationQuickExperiment> {
  @Nullable private final ScopeAwareInjector scopeAwareInjector;
  private final InjectorLike injector;

  Provider_GeneratedDisableStoryInvalidationQuickExperiment__com_facebook_feed_abtest_GeneratedDisableStoryInvalidationQuickExperiment__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    // Fetched from the root injector once here and kept for every later get; it is @Nullable
    // because the root may offer none.
    scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
  }

  @Override
  public GeneratedDisableStoryInvalidationQuickExperiment get() {
   return createInstance();
  }

  private GeneratedDisableStoryInvalidationQuickExperiment createInstance() {
    GeneratedDisableStoryInvalidationQuickExperiment instance = GeneratedDisableStoryInvalidationQuickExperiment.getInstance(null);
    if (instance == null) {
      // Fetched only after the probe comes back null, so the common path never asks the root
      // injector for it.
      ScopeUnawareInjector unawareInjector = injector.getInjector().getScopeUnawareInjector();
      if (scopeAwareInjector != null) {
        Object previousScope = scopeAwareInjector.enterScope();
        try {
          instance = GeneratedDisableStoryInvalidationQuickExperiment.getInstance(unawareInjector);
        } finally {
          scopeAwareInjector.exitScope(previousScope);
        }
      } else {
        instance = GeneratedDisableStoryInvalidationQuickExperiment.getInstance(unawareInjector);
      }
    }

    return instance;
  }

}
