/*
 * Supplies LightWeightHomeExperiment objects through the Lazy and Provider interfaces, always
 * resolving them inside a scope. The scope-aware injector is fetched once in the constructor. Each
 * get enters that scope, calls LightWeightHomeExperiment.getInstance with the scope-unaware
 * injector, then exits.
 */
package com.facebook.places.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.inject.Provider;

/**
 * Gets the shared LightWeightHomeExperiment when asked, inside the scope captured when made.
 */
public class Provider_LightWeightHomeExperiment__com_facebook_places_abtest_LightWeightHomeExperiment__INJECTED_BY_TemplateInjector implements Lazy<LightWeightHomeExperiment>, Provider<LightWeightHomeExperiment> {
  private final InjectorLike injector;
  /**
   * Never null here, so get always enters a scope.
   */
  private final ScopeAwareInjector scopeAwareInjector;

  Provider_LightWeightHomeExperiment__com_facebook_places_abtest_LightWeightHomeExperiment__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
  }

  @Override
  public LightWeightHomeExperiment get() {
    ScopeUnawareInjector unawareInjector = injector.getInjector().getScopeUnawareInjector();
    // The finally block returns this token to exitScope even when getInstance throws.
    Object token = scopeAwareInjector.enterScope();
    try {
      return LightWeightHomeExperiment.getInstance(unawareInjector);
    } finally {
      scopeAwareInjector.exitScope(token);
    }
  }
}
