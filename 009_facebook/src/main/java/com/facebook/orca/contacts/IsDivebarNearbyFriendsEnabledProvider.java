/*
 * Provides the TriState for the divebar nearby-friends gatekeeper. It looks up the value through
 * the scope-unaware injector on each call to get() and does not cache it.
 */
package com.facebook.orca.contacts;

import com.facebook.common.util.TriState;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class IsDivebarNearbyFriendsEnabledProvider implements Provider<TriState> {
  private final InjectorLike injectorLike;
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  /**
   * The only constructor leaves the scope-aware injector null.
   */
  IsDivebarNearbyFriendsEnabledProvider(InjectorLike injectorLike) {
    this.injectorLike = injectorLike;
    this.scopeAwareInjector = null;
  }

  @Override
  public TriState get() {
    ScopeUnawareInjector scopeUnawareInjector = this.injectorLike.getInjector().getScopeUnawareInjector();
    TriState result;
    if (this.scopeAwareInjector != null) {
      // When a scope-aware injector is set, the lookup runs inside its scope, and the finally
      // block exits that scope even if the lookup throws.
      Object scopeObject = this.scopeAwareInjector.enterScope();
      try {
        result = TriState_IsDivebarNearbyFriendsEnabledGatekeeperAutoProvider.isDivebarNearbyFriendsEnabled(scopeUnawareInjector);
      } finally {
        this.scopeAwareInjector.exitScope(scopeObject);
      }
    }
    else {
      result = TriState_IsDivebarNearbyFriendsEnabledGatekeeperAutoProvider.isDivebarNearbyFriendsEnabled(scopeUnawareInjector);
    }
    return result;
  }
}
