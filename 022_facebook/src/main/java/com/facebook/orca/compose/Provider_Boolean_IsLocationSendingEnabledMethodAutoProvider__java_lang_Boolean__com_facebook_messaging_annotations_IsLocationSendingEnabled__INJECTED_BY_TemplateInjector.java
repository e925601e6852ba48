/*
 * Supplies a Boolean through javax.inject.Provider by calling
 * Boolean_IsLocationSendingEnabledMethodAutoProvider.getLocationSendingEnabled with the
 * scope-unaware injector on every get(). If the provider is scope-aware, each lookup is bracketed
 * by enterScope and exitScope on the scope-aware injector. The finally block returns the injector
 * to its earlier scope even when the getter throws.
 */
package com.facebook.orca.compose;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsLocationSendingEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsLocationSendingEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
  private final InjectorLike injector;
  /**
   * Null when built without scope awareness; lookups then skip scope handling.
   */
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  Provider_Boolean_IsLocationSendingEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsLocationSendingEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean scopeAware) {
    this.injector = injector;
    if (scopeAware) {
      scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    } else {
      scopeAwareInjector = null;
    }
  }

  @Override
  public Boolean get() {
    return provideIsLocationSendingEnabled();
  }

  public Boolean provideIsLocationSendingEnabled() {
    ScopeUnawareInjector injector = this.injector.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector != null) {
      Object previousScope = scopeAwareInjector.enterScope();
      try {
        return Boolean_IsLocationSendingEnabledMethodAutoProvider.getLocationSendingEnabled(injector);
      } finally {
        scopeAwareInjector.exitScope(previousScope);
      }
    } else {
      return Boolean_IsLocationSendingEnabledMethodAutoProvider.getLocationSendingEnabled(injector);
    }
  }
}
