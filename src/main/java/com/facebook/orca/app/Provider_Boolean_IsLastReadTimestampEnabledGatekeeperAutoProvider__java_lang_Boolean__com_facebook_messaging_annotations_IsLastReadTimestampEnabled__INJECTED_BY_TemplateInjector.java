/*
 * Supplies the IsLastReadTimestampEnabled flag to anything that asks for a Provider of Boolean.
 * Each get() calls provideIsLastReadTimestampEnabled, which reads
 * Boolean_IsLastReadTimestampEnabledGatekeeperAutoProvider.getLastReadTimestampEnabled through the
 * scope-unaware injector. The read is wrapped in the scope-aware injector's scope when the
 * provider was built with scopeAware true.
 */
package com.facebook.orca.app;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Provides the IsLastReadTimestampEnabled flag. No result is held by the provider, so every get() looks
 * the value up again.
 */
public class Provider_Boolean_IsLastReadTimestampEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsLastReadTimestampEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
  private final InjectorLike injector;
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  /**
   * The flag is checked only here; with false, the scope-aware injector is never fetched and
   * lookups run with no scope entered.
   */
  Provider_Boolean_IsLastReadTimestampEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsLastReadTimestampEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean scopeAware) {
    this.injector = injector;
    if (scopeAware) {
      scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    } else {
      scopeAwareInjector = null;
    }
  }

  @Override
  public Boolean get() {
    return provideIsLastReadTimestampEnabled();
  }

  public Boolean provideIsLastReadTimestampEnabled() {
    ScopeUnawareInjector injector = this.injector.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector != null) {
      // enterScope hands back the state that was current before. The finally block passes it to
      // exitScope, so the caller's scope comes back even if the lookup throws.
      Object previousScope = scopeAwareInjector.enterScope();
      try {
        return Boolean_IsLastReadTimestampEnabledGatekeeperAutoProvider.getLastReadTimestampEnabled(injector);
      } finally {
        scopeAwareInjector.exitScope(previousScope);
      }
    } else {
      return Boolean_IsLastReadTimestampEnabledGatekeeperAutoProvider.getLastReadTimestampEnabled(injector);
    }
  }
}
