/*
 * Supplies PlacePickerPopupExperiment through Lazy and Provider. The constructor always keeps the
 * scope-aware injector, and each get() runs PlacePickerPopupExperiment.getInstance between
 * enterScope and exitScope.
 */
package com.facebook.places.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.inject.Provider;

/**
 * Gets the shared PlacePickerPopupExperiment when asked, inside the scope captured when made.
 */
public class Provider_PlacePickerPopupExperiment__com_facebook_places_abtest_PlacePickerPopupExperiment__INJECTED_BY_TemplateInjector implements Lazy<PlacePickerPopupExperiment>, Provider<PlacePickerPopupExperiment> {
  private final InjectorLike injector;
  private final ScopeAwareInjector scopeAwareInjector;

  Provider_PlacePickerPopupExperiment__com_facebook_places_abtest_PlacePickerPopupExperiment__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    // Taken at construction, so get() uses this injector rather than a later one.
    this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
  }

  @Override
  public PlacePickerPopupExperiment get() {
    ScopeUnawareInjector unawareInjector = injector.getInjector().getScopeUnawareInjector();
    // The token from this entry is handed to exitScope in finally.
    Object token = scopeAwareInjector.enterScope();
    try {
      return PlacePickerPopupExperiment.getInstance(unawareInjector);
    } finally {
      // In finally so a throwing getInstance still leaves the scope.
      scopeAwareInjector.exitScope(token);
    }
  }
}
