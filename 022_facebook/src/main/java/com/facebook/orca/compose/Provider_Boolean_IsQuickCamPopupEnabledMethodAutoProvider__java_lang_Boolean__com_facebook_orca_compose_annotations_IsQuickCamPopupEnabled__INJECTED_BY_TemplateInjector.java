/*
 * Supplies a Boolean through javax.inject.Provider by calling
 * Boolean_IsQuickCamPopupEnabledMethodAutoProvider.getQuickCamPopupEnabled with the scope-unaware
 * injector on every get(). When constructed scope-aware, the provider runs each lookup inside a
 * scope entered on the scope-aware injector. The earlier scope is restored in a finally block even
 * if the lookup throws.
 */
package com.facebook.orca.compose;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsQuickCamPopupEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_orca_compose_annotations_IsQuickCamPopupEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
  private final InjectorLike injector;
  /**
   * Null unless scope awareness was requested; null lookups run with no scope entered.
   */
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  Provider_Boolean_IsQuickCamPopupEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_orca_compose_annotations_IsQuickCamPopupEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean scopeAware) {
    this.injector = injector;
    if (scopeAware) {
      scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    } else {
      scopeAwareInjector = null;
    }
  }

  @Override
  public Boolean get() {
    return provideIsQuickCamPopupEnabled();
  }

  public Boolean provideIsQuickCamPopupEnabled() {
    ScopeUnawareInjector injector = this.injector.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector != null) {
      Object previousScope = scopeAwareInjector.enterScope();
      try {
        return Boolean_IsQuickCamPopupEnabledMethodAutoProvider.getQuickCamPopupEnabled(injector);
      } finally {
        scopeAwareInjector.exitScope(previousScope);
      }
    } else {
      return Boolean_IsQuickCamPopupEnabledMethodAutoProvider.getQuickCamPopupEnabled(injector);
    }
  }
}
