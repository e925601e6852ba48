/*
 * Hands out GeneratedTextOnlyCheckinExperiment objects as both a Lazy and a Provider, and every
 * get runs inside a scope. The constructor captures the scope-aware injector once. get enters that
 * scope, obtains the object from GeneratedTextOnlyCheckinExperiment.getInstance using the
 * scope-unaware injector, and exits.
 */
package com.facebook.places.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.inject.Provider;

/**
 * Gets the shared GeneratedTextOnlyCheckinExperiment when asked, inside the scope captured when made.
 */
public class Provider_GeneratedTextOnlyCheckinExperiment__com_facebook_places_abtest_GeneratedTextOnlyCheckinExperiment__INJECTED_BY_TemplateInjector implements Lazy<GeneratedTextOnlyCheckinExperiment>, Provider<GeneratedTextOnlyCheckinExperiment> {
  private final InjectorLike injector;
  /**
   * Set unconditionally at construction and used by every get.
   */
  private final ScopeAwareInjector scopeAwareInjector;

  Provider_GeneratedTextOnlyCheckinExperiment__com_facebook_places_abtest_GeneratedTextOnlyCheckinExperiment__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
  }

  @Override
  public GeneratedTextOnlyCheckinExperiment get() {
    ScopeUnawareInjector unawareInjector = injector.getInjector().getScopeUnawareInjector();
    // exitScope in finally takes this token even if getInstance throws.
    Object token = scopeAwareInjector.enterScope();
    try {
      return GeneratedTextOnlyCheckinExperiment.getInstance(unawareInjector);
    } finally {
      scopeAwareInjector.exitScope(token);
    }
  }
}
