/*
 * Supplies a Boolean through javax.inject.Provider by handing the scope-unaware injector to
 * Boolean_IsFullscreenQuickCamEnabledGatekeeperAutoProvider.getIsFullscreenQuickCamEnabled on
 * every get(). A provider built scope-aware runs each lookup inside a scope entered on the
 * scope-aware injector. The scope that was active before is put back in a finally block even if
 * the lookup fails.
 */
package com.facebook.orca.compose;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsFullscreenQuickCamEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_orca_compose_annotations_IsFullscreenQuickCamEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
  private final InjectorLike injector;
  /**
   * A null value means no scope is entered around lookups.
   */
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  Provider_Boolean_IsFullscreenQuickCamEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_orca_compose_annotations_IsFullscreenQuickCamEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean scopeAware) {
    this.injector = injector;
    if (scopeAware) {
      scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    } else {
      scopeAwareInjector = null;
    }
  }

  @Override
  public Boolean get() {
    return provideIsFullscreenQuickCamEnabledGatekeeper();
  }

  public Boolean provideIsFullscreenQuickCamEnabledGatekeeper() {
    ScopeUnawareInjector injector = this.injector.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector != null) {
      Object previousScope = scopeAwareInjector.enterScope();
      try {
        return Boolean_IsFullscreenQuickCamEnabledGatekeeperAutoProvider.getIsFullscreenQuickCamEnabled(injector);
      } finally {
        scopeAwareInjector.exitScope(previousScope);
      }
    } else {
      return Boolean_IsFullscreenQuickCamEnabledGatekeeperAutoProvider.getIsFullscreenQuickCamEnabled(injector);
    }
  }
}
