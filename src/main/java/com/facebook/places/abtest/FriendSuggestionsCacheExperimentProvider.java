/*
 * Supplies FriendSuggestionsCacheExperiment objects through the Lazy and Provider interfaces. The
 * isLazyScoped flag given at construction settles whether a scope-aware injector is kept. get
 * always fetches the scope-unaware injector and passes it to
 * FriendSuggestionsCacheExperiment.getInstance. The call is wrapped in enterScope and exitScope
 * only when that injector is present.
 */
package com.facebook.places.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Gets the shared FriendSuggestionsCacheExperiment when asked, inside the scope captured when lazy-scoped.
 */
public class FriendSuggestionsCacheExperimentProvider implements Lazy<FriendSuggestionsCacheExperiment>, Provider<FriendSuggestionsCacheExperiment> {
  private final InjectorLike injector;
  /**
   * Null unless lazy-scoped. get checks this field before entering any scope.
   */
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  FriendSuggestionsCacheExperimentProvider(InjectorLike injector, boolean isLazyScoped) {
    this.injector = injector;
    this.scopeAwareInjector = isLazyScoped ? injector.getInjector().getScopeAwareInjector() : null;
  }

  @Override
  public FriendSuggestionsCacheExperiment get() {
    ScopeUnawareInjector unawareInjector = injector.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector == null) {
      return FriendSuggestionsCacheExperiment.getInstance(unawareInjector);
    }
    // The token is returned to exitScope in finally, so a throwing getInstance still leaves the
    // scope.
    Object token = scopeAwareInjector.enterScope();
    try {
      return FriendSuggestionsCacheExperiment.getInstance(unawareInjector);
    } finally {
      scopeAwareInjector.exitScope(token);
    }
  }
}
