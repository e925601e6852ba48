/*
 * Supplies the storefront experiment singleton on demand, as both a Lazy and a Provider. The
 * scope-aware injector is looked up once, at construction, and may be null. Each get first asks
 * for an existing instance and only otherwise creates one through the scope-unaware injector.
 */
package com.facebook.commerce.storefront.gating;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_GeneratedStorefrontExperiment__com_facebook_commerce_storefront_gating_GeneratedStorefrontExperiment__INJECTED_BY_TemplateInjector implements Lazy<GeneratedStorefrontExperiment>,Provider<GeneratedStorefrontExperiment> {
  private final InjectorLike injector;
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  Provider_GeneratedStorefrontExperiment__com_facebook_commerce_storefront_gating_GeneratedStorefrontExperiment__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
  }

  @Override
  public GeneratedStorefrontExperiment get() {
    return provideExperiment();
  }

  private GeneratedStorefrontExperiment provideExperiment( ) {
    GeneratedStorefrontExperiment instance = null;
    // Passing null returns the existing singleton, or null when none has been made yet, without
    // entering any scope.
    instance = GeneratedStorefrontExperiment.getInstance(null);
    if (instance == null) {
      ScopeUnawareInjector $scopeUnawareInjector =
          injector.getInjector().getScopeUnawareInjector();
      // When a scope-aware injector exists, creation runs inside its scope, and the finally block
      // leaves that scope even if creation throws.
      if (scopeAwareInjector != null) {
        Object $fooState = scopeAwareInjector.enterScope();
        try {
          instance = GeneratedStorefrontExperiment.getInstance(
              $scopeUnawareInjector);
        } finally {
          scopeAwareInjector.exitScope($fooState);
        }
      } else {
        instance = GeneratedStorefrontExperiment.getInstance(
            $scopeUnawareInjector);
      }
    }
    return instance;
  }
}
