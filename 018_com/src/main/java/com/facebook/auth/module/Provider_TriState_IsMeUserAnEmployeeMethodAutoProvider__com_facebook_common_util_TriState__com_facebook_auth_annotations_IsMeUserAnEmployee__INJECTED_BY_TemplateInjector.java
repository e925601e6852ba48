/*
 * Wraps TriState_IsMeUserAnEmployeeMethodAutoProvider.provideIsMeUserAnEmployee as a
 * Provider<TriState> that recomputes on every get(). For instances built in scope, each
 * computation happens inside the scope-aware injector that was captured at construction. Because
 * results are never stored, two calls can yield different TriState values if the underlying state
 * changes.
 */
package com.facebook.auth.module;

import com.facebook.common.util.TriState;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public class Provider_TriState_IsMeUserAnEmployeeMethodAutoProvider__com_facebook_common_util_TriState__com_facebook_auth_annotations_IsMeUserAnEmployee__INJECTED_BY_TemplateInjector implements Provider<TriState> {
  private final InjectorLike injector;
  private final @Nullable ScopeAwareInjector scopeAwareInjector;

  Provider_TriState_IsMeUserAnEmployeeMethodAutoProvider__com_facebook_common_util_TriState__com_facebook_auth_annotations_IsMeUserAnEmployee__INJECTED_BY_TemplateInjector(
        InjectorLike injector, boolean isInScope) {
    this.injector = injector;
    // isInScope decides once, for the life of this instance, whether the field holds a scope-aware
    // injector or stays null.
    if (isInScope) {
      this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    } else {
      this.scopeAwareInjector = null;
    }
  }

  public TriState getIsMeUserAnEmployee() {
    ScopeUnawareInjector scopeUnawareInjector = injector.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector != null) {
      // The scoped path enters the saved injector's scope and returns from inside the try block.
      // The finally block still runs exitScope with the memento before the value reaches the
      // caller.
      Object memento = scopeAwareInjector.enterScope();
      try {
        return TriState_IsMeUserAnEmployeeMethodAutoProvider.provideIsMeUserAnEmployee(scopeUnawareInjector);
      } finally {
        scopeAwareInjector.exitScope(memento);
      }
    } else {
      return TriState_IsMeUserAnEmployeeMethodAutoProvider.provideIsMeUserAnEmployee(scopeUnawareInjector);
    }
  }

  @Override
  public TriState get() {
    return getIsMeUserAnEmployee();
  }
}
