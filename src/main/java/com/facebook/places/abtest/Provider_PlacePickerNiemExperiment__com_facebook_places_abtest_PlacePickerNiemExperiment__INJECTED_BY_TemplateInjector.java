/*
 * Hands out PlacePickerNiemExperiment objects as both Lazy and Provider, each get() going through
 * PlacePickerNiemExperiment.getInstance with the scope-unaware injector. If built lazy-scoped, the
 * provider holds the scope-aware injector from construction and brackets each lookup with
 * enterScope and exitScope; otherwise it looks up directly.
 */
package com.facebook.places.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Gets the shared PlacePickerNiemExperiment when asked, inside the scope captured when lazy-scoped.
 */
public class Provider_PlacePickerNiemExperiment__com_facebook_places_abtest_PlacePickerNiemExperiment__INJECTED_BY_TemplateInjector implements Lazy<PlacePickerNiemExperiment>, Provider<PlacePickerNiemExperiment> {
  private final InjectorLike injector;
  /**
   * Null unless isLazyScoped was true at construction.
   */
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  Provider_PlacePickerNiemExperiment__com_facebook_places_abtest_PlacePickerNiemExperiment__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean isLazyScoped) {
    this.injector = injector;
    this.scopeAwareInjector = isLazyScoped ? injector.getInjector().getScopeAwareInjector() : null;
  }

  @Override
  public PlacePickerNiemExperiment get() {
    ScopeUnawareInjector unawareInjector = injector.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector == null) {
      return PlacePickerNiemExperiment.getInstance(unawareInjector);
    }
    // The returned token pairs this entry with the exitScope call in finally.
    Object token = scopeAwareInjector.enterScope();
    try {
      return PlacePickerNiemExperiment.getInstance(unawareInjector);
    } finally {
      // Leaving in finally keeps the scope from staying entered when getInstance throws.
      scopeAwareInjector.exitScope(token);
    }
  }
}
