/*
 * Provides the Boolean that says whether XMAs are enabled. Each get asks
 * Boolean_AreXMAsEnabledGatekeeperAutoProvider.isXmasEnabled, passing the scope-unaware injector.
 * The constructor sets scopeAwareInjector to null, so getValue takes the direct branch and enters
 * no scope. Nothing is cached, so every call asks again.
 */
package com.facebook.messaging.xma;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_AreXMAsEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_messaging_xma_annotations_AreXMAsEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
  private final InjectorLike injector;
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  @Override
  public final Boolean get() {
    return getValue();
  }

  Provider_Boolean_AreXMAsEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_messaging_xma_annotations_AreXMAsEnabled__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
    this.injector = injectorLike;
    this.scopeAwareInjector = null;
  }

  private Boolean getValue() {
    // Both branches use the scope-unaware injector for the lookup; they differ only in whether a
    // scope is entered around it.
    ScopeUnawareInjector injector = this.injector.getInjector().getScopeUnawareInjector();
    if (this.scopeAwareInjector != null) {
      Object rememberedScopeState = this.scopeAwareInjector.enterScope();
      try {
        return Boolean_AreXMAsEnabledGatekeeperAutoProvider.isXmasEnabled(injector);
      } finally {
        this.scopeAwareInjector.exitScope(rememberedScopeState);
      }
    } else {
      return Boolean_AreXMAsEnabledGatekeeperAutoProvider.isXmasEnabled(injector);
    }
  }
}
