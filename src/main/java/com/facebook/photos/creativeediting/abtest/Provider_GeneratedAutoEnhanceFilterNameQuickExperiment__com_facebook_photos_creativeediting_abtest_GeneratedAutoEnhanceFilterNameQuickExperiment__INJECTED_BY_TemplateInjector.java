/*
 * Implements both Lazy and Provider, so one object can serve either kind of injection point. Each
 * get() call asks GeneratedAutoEnhanceFilterNameQuickExperiment.getInstance afresh and passes it
 * the scope-unaware injector, while the scope-aware injector stays the one taken at construction.
 */
package com.facebook.photos.creativeediting.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.inject.Provider;

/**
 * Gets the shared GeneratedAutoEnhanceFilterNameQuickExperiment when asked, inside the scope captured when made.
 */
public class Provider_GeneratedAutoEnhanceFilterNameQuickExperiment__com_facebook_photos_creativeediting_abtest_GeneratedAutoEnhanceFilterNameQuickExperiment__INJECTED_BY_TemplateInjector implements Lazy<GeneratedAutoEnhanceFilterNameQuickExperiment>, Provider<GeneratedAutoEnhanceFilterNameQuickExperiment> {
  private final InjectorLike injector;
  private final ScopeAwareInjector scopeAwareInjector;

  Provider_GeneratedAutoEnhanceFilterNameQuickExperiment__com_facebook_photos_creativeediting_abtest_GeneratedAutoEnhanceFilterNameQuickExperiment__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    // Fetched once here, so get() always enters the scope of the injector this provider was made
    // with.
    this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
  }

  @Override
  public GeneratedAutoEnhanceFilterNameQuickExperiment get() {
    ScopeUnawareInjector unawareInjector = injector.getInjector().getScopeUnawareInjector();
    Object token = scopeAwareInjector.enterScope();
    try {
      return GeneratedAutoEnhanceFilterNameQuickExperiment.getInstance(unawareInjector);
    } finally {
      // Runs even when getInstance throws, so the scope entered above is left with the token that
      // enterScope returned.
      scopeAwareInjector.exitScope(token);
    }
  }
}
