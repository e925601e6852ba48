/*
 * Supplies the IsChatContextEnabled flag to anything that asks for a Provider of Boolean. Each
 * get() calls provideIsChatContextEnabled, which asks
 * Boolean_IsChatContextEnabledGatekeeperAutoProvider.getChatContextEnabled through the
 * scope-unaware injector. When the provider was built scope aware, that call runs inside the
 * scope-aware injector's scope.
 */
package com.facebook.orca.app;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Provides the IsChatContextEnabled flag. No result is held by the provider, so every get() looks
 * the value up again.
 */
public class Provider_Boolean_IsChatContextEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_contacts_annotations_IsChatContextEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
  private final InjectorLike injector;
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  /**
   * The scopeAware flag is read once here; when it is false, no scope is ever entered around the
   * lookup.
   */
  Provider_Boolean_IsChatContextEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_contacts_annotations_IsChatContextEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean scopeAware) {
    this.injector = injector;
    if (scopeAware) {
      scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    } else {
      scopeAwareInjector = null;
    }
  }

  @Override
  public Boolean get() {
    return provideIsChatContextEnabled();
  }

  public Boolean provideIsChatContextEnabled() {
    ScopeUnawareInjector injector = this.injector.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector != null) {
      // The state returned by enterScope goes back to exitScope in the finally block, so the
      // caller's scope is restored whether the lookup returns or throws.
      Object previousScope = scopeAwareInjector.enterScope();
      try {
        return Boolean_IsChatContextEnabledGatekeeperAutoProvider.getChatContextEnabled(injector);
      } finally {
        scopeAwareInjector.exitScope(previousScope);
      }
    } else {
      return Boolean_IsChatContextEnabledGatekeeperAutoProvider.getChatContextEnabled(injector);
    }
  }
}
