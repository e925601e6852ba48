/*
 * Supplies the IsGraphQlStripNullsEnabled flag as a javax.inject Provider<Boolean>. The
 * constructor decides once whether lookups run inside the injector's scope. get() then calls
 * Boolean_IsGraphQlStripNullsEnabledGatekeeperAutoProvider.getValue, either wrapped in
 * enterScope/exitScope or directly.
 */
package com.facebook.graphql.protocol;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Provides the IsGraphQlStripNullsEnabled flag. Nothing is cached: every get() reads the gatekeeper again.
 */
public class Provider_Boolean_IsGraphQlStripNullsEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_graphql_protocol_gk_IsGraphQlStripNullsEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
  private final InjectorLike injector;
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  Provider_Boolean_IsGraphQlStripNullsEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_graphql_protocol_gk_IsGraphQlStripNullsEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean scopeAware) {
    this.injector = injector;
    // Held only when scopeAware is true; a null here sends get() down the direct path.
    scopeAwareInjector = scopeAware ? injector.getInjector().getScopeAwareInjector() : null;
  }

  @Override
  public Boolean get() {
    ScopeUnawareInjector injector = this.injector.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector != null) {
      // enterScope hands back the previously active scope, and exitScope needs it to put that
      // scope back.
      Object previousScope = scopeAwareInjector.enterScope();
      try {
        return Boolean_IsGraphQlStripNullsEnabledGatekeeperAutoProvider.getValue(injector);
      } finally {
        // Runs in finally, so a getValue that throws cannot leave the entered scope active.
        scopeAwareInjector.exitScope(previousScope);
      }
    }
    return Boolean_IsGraphQlStripNullsEnabledGatekeeperAutoProvider.getValue(injector);
  }
}
