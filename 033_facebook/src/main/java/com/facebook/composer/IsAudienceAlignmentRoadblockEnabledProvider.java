/*
 * Looks up the tri-state roadblock gate anew from its gatekeeper auto-provider on each get call,
 * always through the scope-unaware injector. When built with inheritedThreadScope, the scope-aware
 * injector is captured once at construction, and every lookup runs inside that scope.
 */
package com.facebook.composer;

import com.facebook.common.util.TriState;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Provides the audience alignment roadblock gate, optionally resolving it within the scope
 * captured when this provider was created.
 */
public class IsAudienceAlignmentRoadblockEnabledProvider implements Provider<TriState> {

  private final InjectorLike injector;

  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  /**
   * When inheritedThreadScope is false, no scope is captured and lookups run in whatever scope the
   * caller is in.
   */
  IsAudienceAlignmentRoadblockEnabledProvider(InjectorLike injector, final boolean inheritedThreadScope) {
    this.injector = injector;
    if (inheritedThreadScope) {
      scopeAwareInjector = this.injector.getInjector().getScopeAwareInjector();
    } else {
      scopeAwareInjector = null;
    }
  }

  @Override
  public TriState get() {
    ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
    TriState isEnabled;
    if (scopeAwareInjector != null) {
      // The token from enterScope must go back to exitScope; the finally block does this even when
      // the lookup throws.
      Object scopeToken = scopeAwareInjector.enterScope();
      try {
        isEnabled = IsAudienceAlignmentRoadblockEnabledGatekeeperAutoProvider.getInstance(scopeUnawareInjector);
      } finally {
        scopeAwareInjector.exitScope(scopeToken);
      }
    } else {
      isEnabled = IsAudienceAlignmentRoadblockEnabledGatekeeperAutoProvider.getInstance(scopeUnawareInjector);
    }
    return isEnabled;
  }
}
