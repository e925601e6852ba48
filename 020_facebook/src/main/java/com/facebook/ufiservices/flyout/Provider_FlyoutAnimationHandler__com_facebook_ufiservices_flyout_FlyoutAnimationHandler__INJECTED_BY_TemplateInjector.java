/*
 * Generated class that hands out the FlyoutAnimationHandler singleton and serves as both Provider
 * and Lazy. It first asks for an existing instance without an injector and builds one through the
 * scope-unaware injector only when none exists.
 */
package com.facebook.ufiservices.flyout;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_FlyoutAnimationHandler__com_facebook_ufiservices_flyout_FlyoutAnimationHandler__INJECTED_BY_TemplateInjector
    implements Lazy<FlyoutAnimationHandler>, Provider<FlyoutAnimationHandler> {
  private final InjectorLike injector;
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  Provider_FlyoutAnimationHandler__com_facebook_ufiservices_flyout_FlyoutAnimationHandler__INJECTED_BY_TemplateInjector(
      InjectorLike injector,
      boolean isLazy) {
    this.injector = injector;
    // Only the lazy form captures a scope-aware injector at construction; resolveHandler uses it
    // to wrap creation in that injector's scope.
    if (isLazy) {
      scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    } else {
      scopeAwareInjector = null;
    }
  }

  @Override
  public FlyoutAnimationHandler get() {
    return resolveHandler();
  }

  public FlyoutAnimationHandler resolveHandler()  {
    // A null injector makes getInstance return the existing singleton, or null, without creating
    // anything.
    FlyoutAnimationHandler existing = FlyoutAnimationHandler.getInstance(null);
    if(existing == null) {
      ScopeUnawareInjector scopeUnawareInjector = injector.getInjector().getScopeUnawareInjector(); FlyoutAnimationHandler result = null;
      if(scopeAwareInjector != null) {
        Object scopeUnawareScope = scopeAwareInjector.enterScope();
        try  {
          FlyoutAnimationHandler instance = FlyoutAnimationHandler.getInstance(scopeUnawareInjector);
          result = instance;
        }
        finally  {
          // Exiting in finally leaves the scope even when creation throws.
          scopeAwareInjector.exitScope(scopeUnawareScope);
        }
      }
      else  {
        FlyoutAnimationHandler instance = FlyoutAnimationHandler.getInstance(scopeUnawareInjector);
        result = instance;
      }
      return result;
    }
    return existing;
  }
}
