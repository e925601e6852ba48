/*
 * Supplies PlacePickerLongtermCacheExperiment through Lazy and Provider. The constructor always
 * stores the scope-aware injector, so each get() enters its scope, calls
 * PlacePickerLongtermCacheExperiment.getInstance with the scope-unaware injector and leaves the
 * scope again.
 */
package com.facebook.places.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.inject.Provider;

/**
 * Gets the shared PlacePickerLongtermCacheExperiment when asked, inside the scope captured when made.
 */
public class Provider_PlacePickerLongtermCacheExperiment__com_facebook_places_abtest_PlacePickerLongtermCacheExperiment__INJECTED_BY_TemplateInjector implements Lazy<PlacePickerLongtermCacheExperiment>, Provider<PlacePickerLongtermCacheExperiment> {
  private final InjectorLike injector;
  /**
   * Never null: set unconditionally in the constructor, so get() has no unscoped branch.
   */
  private final ScopeAwareInjector scopeAwareInjector;

  Provider_PlacePickerLongtermCacheExperiment__com_facebook_places_abtest_PlacePickerLongtermCacheExperiment__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
  }

  @Override
  public PlacePickerLongtermCacheExperiment get() {
    ScopeUnawareInjector unawareInjector = injector.getInjector().getScopeUnawareInjector();
    Object token = scopeAwareInjector.enterScope();
    try {
      return PlacePickerLongtermCacheExperiment.getInstance(unawareInjector);
    } finally {
      // Runs even if getInstance throws, so each enterScope is matched by one exitScope.
      scopeAwareInjector.exitScope(token);
    }
  }
}
