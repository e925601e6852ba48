/*
 * Supplies a Boolean through javax.inject.Provider by passing the scope-unaware injector to
 * Boolean_IsExtensibleComposerEnabledMethodAutoProvider.getIsExtensibleComposerEnabled on every
 * get(). When the provider is built scope-aware, each lookup runs inside a scope entered on the
 * scope-aware injector. The previous scope is restored in a finally block even if the lookup
 * throws.
 */
package com.facebook.orca.compose;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsExtensibleComposerEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_orca_compose_annotations_IsExtensibleComposerEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
  private final InjectorLike injector;
  /**
   * Null means lookups skip scope handling; the constructor's flag fixes this once.
   */
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  Provider_Boolean_IsExtensibleComposerEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_orca_compose_annotations_IsExtensibleComposerEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean scopeAware) {
    this.injector = injector;
    if (scopeAware) {
      scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    } else {
      scopeAwareInjector = null;
    }
  }

  @Override
  public Boolean get() {
    return provideIsExtensibleComposerEnabled();
  }

  public Boolean provideIsExtensibleComposerEnabled() {
    ScopeUnawareInjector injector = this.injector.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector != null) {
      Object previousScope = scopeAwareInjector.enterScope();
      try {
        return Boolean_IsExtensibleComposerEnabledMethodAutoProvider.getIsExtensibleComposerEnabled(injector);
      } finally {
        scopeAwareInjector.exitScope(previousScope);
      }
    } else {
      return Boolean_IsExtensibleComposerEnabledMethodAutoProvider.getIsExtensibleComposerEnabled(injector);
    }
  }
}
