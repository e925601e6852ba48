/*
 * Hands out PlacePickerStatusButtonExperiment objects as Lazy and Provider, each get() calling
 * PlacePickerStatusButtonExperiment.getInstance with the scope-unaware injector. A provider built
 * with isLazyScoped true keeps the scope-aware injector from construction and wraps every lookup
 * in enterScope and exitScope; one built with false skips the scope step.
 */
package com.facebook.places.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Gets the shared PlacePickerStatusButtonExperiment when asked, inside the scope captured when lazy-scoped.
 */
public class Provider_PlacePickerStatusButtonExperiment__com_facebook_places_abtest_PlacePickerStatusButtonExperiment__INJECTED_BY_TemplateInjector implements Lazy<PlacePickerStatusButtonExperiment>, Provider<PlacePickerStatusButtonExperiment> {
  private final InjectorLike injector;
  /**
   * Null exactly when isLazyScoped was false; get() branches on this.
   */
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  Provider_PlacePickerStatusButtonExperiment__com_facebook_places_abtest_PlacePickerStatusButtonExperiment__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean isLazyScoped) {
    this.injector = injector;
    this.scopeAwareInjector = isLazyScoped ? injector.getInjector().getScopeAwareInjector() : null;
  }

  @Override
  public PlacePickerStatusButtonExperiment get() {
    ScopeUnawareInjector unawareInjector = injector.getInjector().getScopeUnawareInjector();
    // Taken when no scope-aware injector was stored at construction.
    if (scopeAwareInjector == null) {
      return PlacePickerStatusButtonExperiment.getInstance(unawareInjector);
    }
    Object token = scopeAwareInjector.enterScope();
    try {
      return PlacePickerStatusButtonExperiment.getInstance(unawareInjector);
    } finally {
      // In finally so the token is returned even if getInstance throws.
      scopeAwareInjector.exitScope(token);
    }
  }
}
