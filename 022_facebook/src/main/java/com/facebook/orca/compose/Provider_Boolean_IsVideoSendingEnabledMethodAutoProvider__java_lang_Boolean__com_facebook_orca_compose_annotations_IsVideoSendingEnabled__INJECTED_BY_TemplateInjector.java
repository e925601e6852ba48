/*
 * Supplies a Boolean through javax.inject.Provider by calling
 * Boolean_IsVideoSendingEnabledMethodAutoProvider.getVideoSendingEnabled with the scope-unaware
 * injector on every get(). If built scope-aware, the provider enters a scope on the scope-aware
 * injector around each lookup. It puts the previous scope back in a finally block even if the
 * getter throws.
 */
package com.facebook.orca.compose;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsVideoSendingEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_orca_compose_annotations_IsVideoSendingEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
  private final InjectorLike injector;
  /**
   * Set only for a scope-aware provider; otherwise null, and no scope is entered.
   */
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  Provider_Boolean_IsVideoSendingEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_orca_compose_annotations_IsVideoSendingEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean scopeAware) {
    this.injector = injector;
    if (scopeAware) {
      scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    } else {
      scopeAwareInjector = null;
    }
  }

  @Override
  public Boolean get() {
    return provideIsVideoSendingEnabled();
  }

  public Boolean provideIsVideoSendingEnabled() {
    ScopeUnawareInjector injector = this.injector.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector != null) {
      Object previousScope = scopeAwareInjector.enterScope();
      try {
        return Boolean_IsVideoSendingEnabledMethodAutoProvider.getVideoSendingEnabled(injector);
      } finally {
        scopeAwareInjector.exitScope(previousScope);
      }
    } else {
      return Boolean_IsVideoSendingEnabledMethodAutoProvider.getVideoSendingEnabled(injector);
    }
  }
}
