/*
 * Supplies NoAutocorrectExperiment objects to injected code as both a Lazy and a Provider. The
 * isLazyScoped flag given to the constructor fixes whether each get call runs inside a scope.
 * Either way, get obtains the object from NoAutocorrectExperiment.getInstance using the
 * scope-unaware injector, which it looks up on every call.
 */
package com.facebook.places.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Gets the shared NoAutocorrectExperiment when asked, inside the scope captured when lazy-scoped.
 */
public class NoAutocorrectExperimentProvider implements Lazy<NoAutocorrectExperiment>, Provider<NoAutocorrectExperiment> {
  private final InjectorLike injector;
  /**
   * Null when built without lazy scoping, and get then calls getInstance directly.
   */
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  NoAutocorrectExperimentProvider(InjectorLike injector, boolean isLazyScoped) {
    this.injector = injector;
    this.scopeAwareInjector = isLazyScoped ? injector.getInjector().getScopeAwareInjector() : null;
  }

  @Override
  public NoAutocorrectExperiment get() {
    ScopeUnawareInjector unawareInjector = injector.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector == null) {
      return NoAutocorrectExperiment.getInstance(unawareInjector);
    }
    // The finally block returns this token to exitScope even if getInstance throws.
    Object token = scopeAwareInjector.enterScope();
    try {
      return NoAutocorrectExperiment.getInstance(unawareInjector);
    } finally {
      scopeAwareInjector.exitScope(token);
    }
  }
}
