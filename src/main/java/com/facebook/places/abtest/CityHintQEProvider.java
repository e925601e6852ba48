/*
 * Supplies CityHintQE objects to injected code through both the Lazy and Provider interfaces. The
 * isLazyScoped flag passed to the constructor fixes whether get calls run inside a scope. In
 * either case the object comes from CityHintQE.getInstance, given the scope-unaware injector.
 */
package com.facebook.places.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Gets the shared CityHintQE when asked, inside the scope captured when lazy-scoped.
 */
public class CityHintQEProvider implements Lazy<CityHintQE>, Provider<CityHintQE> {
  private final InjectorLike injector;
  /**
   * Null when the provider is not lazy-scoped, and get then skips entering a scope.
   */
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  CityHintQEProvider(InjectorLike injector, boolean isLazyScoped) {
    this.injector = injector;
    this.scopeAwareInjector = isLazyScoped ? injector.getInjector().getScopeAwareInjector() : null;
  }

  @Override
  public CityHintQE get() {
    ScopeUnawareInjector unawareInjector = injector.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector == null) {
      return CityHintQE.getInstance(unawareInjector);
    }
    // finally hands the token back to exitScope even if getInstance throws, so the scope is not
    // left entered.
    Object token = scopeAwareInjector.enterScope();
    try {
      return CityHintQE.getInstance(unawareInjector);
    } finally {
      scopeAwareInjector.exitScope(token);
    }
  }
}
