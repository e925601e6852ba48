/*
 * Supplies GeneratedPlacePickerInMemoryCacheExperiment objects through the Lazy and Provider
 * interfaces, always resolving them inside a scope. The constructor fetches the scope-aware
 * injector once. Each get enters that scope, calls
 * GeneratedPlacePickerInMemoryCacheExperiment.getInstance with the scope-unaware injector looked
 * up on that call, then exits.
 */
package com.facebook.places.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.inject.Provider;

/**
 * Gets the shared GeneratedPlacePickerInMemoryCacheExperiment when asked, inside the scope captured when made.
 */
public class Provider_GeneratedPlacePickerInMemoryCacheExperiment__com_facebook_places_abtest_GeneratedPlacePickerInMemoryCacheExperiment__INJECTED_BY_TemplateInjector implements Lazy<GeneratedPlacePickerInMemoryCacheExperiment>, Provider<GeneratedPlacePickerInMemoryCacheExperiment> {
  private final InjectorLike injector;
  /**
   * Set unconditionally at construction and used by every get.
   */
  private final ScopeAwareInjector scopeAwareInjector;

  Provider_GeneratedPlacePickerInMemoryCacheExperiment__com_facebook_places_abtest_GeneratedPlacePickerInMemoryCacheExperiment__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
  }

  @Override
  public GeneratedPlacePickerInMemoryCacheExperiment get() {
    ScopeUnawareInjector unawareInjector = injector.getInjector().getScopeUnawareInjector();
    // exitScope in finally receives this token, so the scope closes even when getInstance throws.
    Object token = scopeAwareInjector.enterScope();
    try {
      return GeneratedPlacePickerInMemoryCacheExperiment.getInstance(unawareInjector);
    } finally {
      scopeAwareInjector.exitScope(token);
    }
  }
}
