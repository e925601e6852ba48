/*
 * Supplies MessagesDeltaHandlerSupplier on demand. Each get enters a scope on the scope-aware
 * injector, asks MessagesDeltaHandlerSupplier.getInstance for the instance through the
 * scope-unaware injector, and then restores the previous scope.
 */
package com.facebook.orca.sync.delta;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.inject.Provider;

public class Provider_MessagesDeltaHandlerSupplier__com_facebook_orca_sync_delta_MessagesDeltaHandlerSupplier__INJECTED_BY_TemplateInjector
    implements Provider<MessagesDeltaHandlerSupplier> {
  private final InjectorLike injectorLike;
  private final ScopeAwareInjector scopeAwareInjector;

  Provider_MessagesDeltaHandlerSupplier__com_facebook_orca_sync_delta_MessagesDeltaHandlerSupplier__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
    this.injectorLike = injectorLike;
    // The scope-aware injector is captured once here and reused by every later get.
    this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
  }

  private MessagesDeltaHandlerSupplier provide() {
    ScopeUnawareInjector unscopedInjector = injectorLike.getInjector().getScopeUnawareInjector();

    // The token from enterScope goes back to exitScope in the finally, so the caller's scope is
    // restored even if getInstance throws.
    Object previousScope = scopeAwareInjector.enterScope();
    try {
      return MessagesDeltaHandlerSupplier.getInstance(unscopedInjector);
    } finally {
      scopeAwareInjector.exitScope(previousScope);
    }
  }

  @Override
  public final MessagesDeltaHandlerSupplier get() {
    return provide();
  }
}
