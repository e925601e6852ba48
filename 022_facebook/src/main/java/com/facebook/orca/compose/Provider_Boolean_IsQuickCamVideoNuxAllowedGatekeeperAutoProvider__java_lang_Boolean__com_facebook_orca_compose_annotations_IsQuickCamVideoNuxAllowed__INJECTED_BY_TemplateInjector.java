/*
 * Supplies a Boolean through javax.inject.Provider by calling
 * Boolean_IsQuickCamVideoNuxAllowedGatekeeperAutoProvider.getQuickCamVideoNuxAllowed with the
 * scope-unaware injector on every get(). When the provider is scope-aware, a scope is entered on
 * the scope-aware injector before the lookup. That scope is exited in a finally block, restoring
 * the prior scope even if the getter throws.
 */
package com.facebook.orca.compose;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsQuickCamVideoNuxAllowedGatekeeperAutoProvider__java_lang_Boolean__com_facebook_orca_compose_annotations_IsQuickCamVideoNuxAllowed__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
  private final InjectorLike injector;
  /**
   * Left null unless the constructor was told to be scope-aware.
   */
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  Provider_Boolean_IsQuickCamVideoNuxAllowedGatekeeperAutoProvider__java_lang_Boolean__com_facebook_orca_compose_annotations_IsQuickCamVideoNuxAllowed__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean scopeAware) {
    this.injector = injector;
    if (scopeAware) {
      scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    } else {
      scopeAwareInjector = null;
    }
  }

  @Override
  public Boolean get() {
    return provideIsQuickCamVideoNuxAllowed();
  }

  public Boolean provideIsQuickCamVideoNuxAllowed() {
    ScopeUnawareInjector injector = this.injector.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector != null) {
      Object previousScope = scopeAwareInjector.enterScope();
      try {
        return Boolean_IsQuickCamVideoNuxAllowedGatekeeperAutoProvider.getQuickCamVideoNuxAllowed(injector);
      } finally {
        scopeAwareInjector.exitScope(previousScope);
      }
    } else {
      return Boolean_IsQuickCamVideoNuxAllowedGatekeeperAutoProvider.getQuickCamVideoNuxAllowed(injector);
    }
  }
}
