/*
 * Gets the composer from OrcaVoipVoiceClipComposer.getInstance on each get(), so one object serves
 * both as a Lazy and as a Provider.
 */
package com.facebook.orca.voip;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.inject.Provider;

/**
 * Gets the OrcaVoipVoiceClipComposer singleton when asked, inside the scope captured when made.
 */
public class Provider_OrcaVoipVoiceClipComposer__com_facebook_orca_voip_OrcaVoipVoiceClipComposer__INJECTED_BY_TemplateInjector implements Lazy<OrcaVoipVoiceClipComposer>, Provider<OrcaVoipVoiceClipComposer> {
  private final InjectorLike injector;
  private final ScopeAwareInjector scopeAwareInjector;

  Provider_OrcaVoipVoiceClipComposer__com_facebook_orca_voip_OrcaVoipVoiceClipComposer__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    // The scope-aware injector is fetched once here, so every get() enters and exits scope on that
    // same instance.
    this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
  }

  @Override
  public OrcaVoipVoiceClipComposer get() {
    ScopeUnawareInjector unawareInjector = injector.getInjector().getScopeUnawareInjector();
    Object token = scopeAwareInjector.enterScope();
    try {
      return OrcaVoipVoiceClipComposer.getInstance(unawareInjector);
    } finally {
      // Exiting in finally with the token from enterScope leaves the scope even when getInstance
      // throws.
      scopeAwareInjector.exitScope(token);
    }
  }
}
