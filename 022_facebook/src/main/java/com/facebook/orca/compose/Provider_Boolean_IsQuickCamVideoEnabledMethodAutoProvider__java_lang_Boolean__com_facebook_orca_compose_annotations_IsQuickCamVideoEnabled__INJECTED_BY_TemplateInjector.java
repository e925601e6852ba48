/*
 * Supplies a Boolean through javax.inject.Provider by handing the scope-unaware injector to
 * Boolean_IsQuickCamVideoEnabledMethodAutoProvider.getQuickCamVideoEnabled on every get(). If the
 * provider was built scope-aware, each lookup runs between enterScope and exitScope on the
 * scope-aware injector. The previous scope is restored in a finally block so a failing getter
 * cannot leave the scope open.
 */
package com.facebook.orca.compose;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsQuickCamVideoEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_orca_compose_annotations_IsQuickCamVideoEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
  private final InjectorLike injector;
  /**
   * Chosen once in the constructor; null disables scope handling.
   */
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  Provider_Boolean_IsQuickCamVideoEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_orca_compose_annotations_IsQuickCamVideoEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean scopeAware) {
    this.injector = injector;
    if (scopeAware) {
      scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    } else {
      scopeAwareInjector = null;
    }
  }

  @Override
  public Boolean get() {
    return provideIsQuickCamVideoEnabled();
  }

  public Boolean provideIsQuickCamVideoEnabled() {
    ScopeUnawareInjector injector = this.injector.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector != null) {
      Object previousScope = scopeAwareInjector.enterScope();
      try {
        return Boolean_IsQuickCamVideoEnabledMethodAutoProvider.getQuickCamVideoEnabled(injector);
      } finally {
        scopeAwareInjector.exitScope(previousScope);
      }
    } else {
      return Boolean_IsQuickCamVideoEnabledMethodAutoProvider.getQuickCamVideoEnabled(injector);
    }
  }
}
