/*
 * Hands out ForegroundPlacePickerFetchExperiment objects for injection, acting as both a Lazy and
 * a Provider. The constructor decides whether later calls run inside a scope: it keeps the
 * scope-aware injector when isLazyScoped is true and keeps null otherwise. Each get passes the
 * scope-unaware injector to ForegroundPlacePickerFetchExperiment.getInstance, inside a scope only
 * in the lazy-scoped case.
 */
package com.facebook.places.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Gets the shared ForegroundPlacePickerFetchExperiment when asked, inside the scope captured when lazy-scoped.
 */
public class ForegroundPlacePickerFetchExperimentProvider implements Lazy<ForegroundPlacePickerFetchExperiment>, Provider<ForegroundPlacePickerFetchExperiment> {
  private final InjectorLike injector;
  /**
   * Null when not lazy-scoped, which sends get down the direct path.
   */
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  ForegroundPlacePickerFetchExperimentProvider(InjectorLike injector, boolean isLazyScoped) {
    this.injector = injector;
    this.scopeAwareInjector = isLazyScoped ? injector.getInjector().getScopeAwareInjector() : null;
  }

  @Override
  public ForegroundPlacePickerFetchExperiment get() {
    ScopeUnawareInjector unawareInjector = injector.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector == null) {
      return ForegroundPlacePickerFetchExperiment.getInstance(unawareInjector);
    }
    // exitScope runs in finally with this token, so the scope closes even when getInstance throws.
    Object token = scopeAwareInjector.enterScope();
    try {
      return ForegroundPlacePickerFetchExperiment.getInstance(unawareInjector);
    } finally {
      scopeAwareInjector.exitScope(token);
    }
  }
}
