/*
 * Supplies a Boolean through javax.inject.Provider by passing the scope-unaware injector to
 * Boolean_IsForceFullscreenQuickCamEnabledMethodAutoProvider.getIsForceFullscreenQuickCamEnabled
 * on every get(). If the provider was built scope-aware, the lookup is wrapped in enterScope and
 * exitScope on the scope-aware injector. The finally block restores the prior scope even when the
 * getter throws.
 */
package com.facebook.orca.compose;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsForceFullscreenQuickCamEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_orca_compose_annotations_IsForceFullscreenQuickCamEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
  private final InjectorLike injector;
  /**
   * Stays null unless the constructor was asked for scope awareness.
   */
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  Provider_Boolean_IsForceFullscreenQuickCamEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_orca_compose_annotations_IsForceFullscreenQuickCamEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean scopeAware) {
    this.injector = injector;
    if (scopeAware) {
      scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    } else {
      scopeAwareInjector = null;
    }
  }

  @Override
  public Boolean get() {
    return provideIsForceFullscreenQuickCamEnabled();
  }

  public Boolean provideIsForceFullscreenQuickCamEnabled() {
    ScopeUnawareInjector injector = this.injector.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector != null) {
      Object previousScope = scopeAwareInjector.enterScope();
      try {
        return Boolean_IsForceFullscreenQuickCamEnabledMethodAutoProvider.getIsForceFullscreenQuickCamEnabled(injector);
      } finally {
        scopeAwareInjector.exitScope(previousScope);
      }
    } else {
      return Boolean_IsForceFullscreenQuickCamEnabledMethodAutoProvider.getIsForceFullscreenQuickCamEnabled(injector);
    }
  }
}
