/*
 * Provides GeneratedSmarterGapFetchExperiment lazily: construction resolves nothing beyond the
 * optional scope-aware injector, and each get runs createInstance. That method returns the
 * existing singleton if getInstance(null) finds one. Otherwise it obtains a scope-unaware injector
 * and lets getInstance build the object under its class lock, inside the scope-aware injector's
 * scope when there is one.
 */
package com.facebook.feed.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_GeneratedSmarterGapFetchExperiment__com_facebook_feed_abtest_GeneratedSmarterGapFetchExperiment__INJECTED_BY_TemplateInjector implements Lazy<GeneratedSmarterGapFetchExperiment>, Provider<GeneratedSmarterGapFetchExperiment> {
  @Nullable private final ScopeAwareInjector scopeAwareInjector;
  private final InjectorLike injector;

  Provider_GeneratedSmarterGapFetchExperiment__com_facebook_feed_abtest_GeneratedSmarterGapFetchExperiment__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
  }

  @Override
  public GeneratedSmarterGapFetchExperiment get() {
   return createInstance();
  }

  private GeneratedSmarterGapFetchExperiment createInstance() {
    GeneratedSmarterGapFetchExperiment instance = GeneratedSmarterGapFetchExperiment.getInstance(null);
    if (instance == null) {
      ScopeUnawareInjector unawareInjector = injector.getInjector().getScopeUnawareInjector();
      // Without a scope-aware injector the call runs in whatever scope the calling thread already
      // holds.
      if (scopeAwareInjector != null) {
        Object previousScope = scopeAwareInjector.enterScope();
        try {
          instance = GeneratedSmarterGapFetchExperiment.getInstance(unawareInjector);
        } finally {
          scopeAwareInjector.exitScope(previousScope);
        }
      } else {
        instance = GeneratedSmarterGapFetchExperiment.getInstance(unawareInjector);
      }
    }

    // This can still be null if the scope-unaware injector obtained above was null, since
    // getInstance then skips creation.
    return instance;
  }

}
