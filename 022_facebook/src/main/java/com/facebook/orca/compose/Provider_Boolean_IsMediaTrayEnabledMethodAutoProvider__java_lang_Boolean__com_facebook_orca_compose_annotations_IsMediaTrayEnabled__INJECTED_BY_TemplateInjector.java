/*
 * Supplies a Boolean through javax.inject.Provider from
 * Boolean_IsMediaTrayEnabledMethodAutoProvider.getMediaTrayEnabled, given the scope-unaware
 * injector, on every get(). A scope-aware provider enters a scope on the scope-aware injector
 * around each lookup. It restores the previous scope in a finally block whether or not the getter
 * throws.
 */
package com.facebook.orca.compose;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsMediaTrayEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_orca_compose_annotations_IsMediaTrayEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
  private final InjectorLike injector;
  /**
   * The constructor's flag decides once whether this is set or left null.
   */
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  Provider_Boolean_IsMediaTrayEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_orca_compose_annotations_IsMediaTrayEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean scopeAware) {
    this.injector = injector;
    if (scopeAware) {
      scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    } else {
      scopeAwareInjector = null;
    }
  }

  @Override
  public Boolean get() {
    return provideIsMediaTrayEnabled();
  }

  public Boolean provideIsMediaTrayEnabled() {
    ScopeUnawareInjector injector = this.injector.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector != null) {
      Object previousScope = scopeAwareInjector.enterScope();
      try {
        return Boolean_IsMediaTrayEnabledMethodAutoProvider.getMediaTrayEnabled(injector);
      } finally {
        scopeAwareInjector.exitScope(previousScope);
      }
    } else {
      return Boolean_IsMediaTrayEnabledMethodAutoProvider.getMediaTrayEnabled(injector);
    }
  }
}
