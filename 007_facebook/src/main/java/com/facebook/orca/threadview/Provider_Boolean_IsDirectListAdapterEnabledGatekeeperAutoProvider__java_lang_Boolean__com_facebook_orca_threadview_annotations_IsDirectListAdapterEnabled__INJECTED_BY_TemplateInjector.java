/*
 * Boolean provider that computes the flag again on every get() by passing the wrapped injector's
 * scope-unaware injector to Boolean_IsDirectListAdapterEnabledGatekeeperAutoProvider.getEnabled.
 * No value is cached between calls.
 */
package com.facebook.orca.threadview;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsDirectListAdapterEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_orca_threadview_annotations_IsDirectListAdapterEnabled__INJECTED_BY_TemplateInjector
implements Provider<Boolean> {
@Override
public final Boolean get() {
 return createValue();
}
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  Provider_Boolean_IsDirectListAdapterEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_orca_threadview_annotations_IsDirectListAdapterEnabled__INJECTED_BY_TemplateInjector(
      InjectorLike injector) {
    this.injector = injector;
    // This is the only constructor and it sets the field to null, so createValue takes the
    // unscoped branch.
    this.scopeAwareInjector = null;
  }

  private final InjectorLike injector;

  private Boolean createValue() {
    ScopeUnawareInjector unawareInjector = injector.getInjector().getScopeUnawareInjector();
    // With a scope-aware injector, the lookup would run inside its scope, and the finally block
    // would restore the previous scope even if the lookup threw.
    if (scopeAwareInjector != null) {
      Object previousScope = scopeAwareInjector.enterScope();
      try {
        return Boolean_IsDirectListAdapterEnabledGatekeeperAutoProvider.getEnabled(unawareInjector);
      } finally {
        scopeAwareInjector.exitScope(previousScope);
      }
    } else {
      return Boolean_IsDirectListAdapterEnabledGatekeeperAutoProvider.getEnabled(unawareInjector);
    }
  }
}
