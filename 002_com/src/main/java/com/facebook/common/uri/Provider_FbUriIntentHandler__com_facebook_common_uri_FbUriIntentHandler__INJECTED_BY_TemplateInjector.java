/*
 * Hands out an FbUriIntentHandler through the Provider and Lazy interfaces. get() tries
 * FbUriIntentHandler.getInstance(null) first. If that returns null, it resolves again with the
 * scope-unaware injector, inside enterScope/exitScope when the constructor captured a scope-aware
 * injector.
 */
package com.facebook.common.uri;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_FbUriIntentHandler__com_facebook_common_uri_FbUriIntentHandler__INJECTED_BY_TemplateInjector implements Lazy<FbUriIntentHandler>, Provider<FbUriIntentHandler> {
  private final InjectorLike injectorLike;

  /**
   * Stays null when shouldScopeAwareInjectorBeUsed was false, and createHandler then calls
   * getInstance without touching any scope.
   */
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  @Override
  public FbUriIntentHandler get() {
    return createHandler();
  }

  Provider_FbUriIntentHandler__com_facebook_common_uri_FbUriIntentHandler__INJECTED_BY_TemplateInjector(
      InjectorLike injectorLike, boolean shouldScopeAwareInjectorBeUsed) {
    this.injectorLike = injectorLike;
    if (shouldScopeAwareInjectorBeUsed) {
      // Looked up once at construction and reused on every get().
      this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
    } else {
      this.scopeAwareInjector = null;
    }
  }

  private FbUriIntentHandler createHandler() {
    // Passing null first means a non-null result returns at once, with no injector fetched and no
    // scope entered.
    FbUriIntentHandler component = FbUriIntentHandler.getInstance(null);
    if (component == null) {
      ScopeUnawareInjector unscopedInjector = this.injectorLike.getInjector().getScopeUnawareInjector();
      if (this.scopeAwareInjector != null) {
        // The value returned by enterScope is the scope to go back to; exitScope in finally
        // restores it on both normal and exceptional exit.
        Object scopeAwareInjectorPreviousScope = this.scopeAwareInjector.enterScope();
        try {
          component = FbUriIntentHandler.getInstance(unscopedInjector);
        } finally {
          this.scopeAwareInjector.exitScope(scopeAwareInjectorPreviousScope);
        }
      } else {
        component = FbUriIntentHandler.getInstance(unscopedInjector);
      }
    }
    return component;
  }
}
