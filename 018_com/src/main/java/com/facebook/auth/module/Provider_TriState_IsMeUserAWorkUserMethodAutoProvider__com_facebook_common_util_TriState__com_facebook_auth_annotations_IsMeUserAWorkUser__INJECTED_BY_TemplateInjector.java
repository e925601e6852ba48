/*
 * Returns the TriState from TriState_IsMeUserAWorkUserMethodAutoProvider.provideIsMeUserAWorkUser,
 * computed fresh for each get(). Construction decides, through isInScope, whether a scope-aware
 * injector is kept. When it is kept, that injector's scope brackets every provider call; otherwise
 * the provider is called bare.
 */
package com.facebook.auth.module;

import com.facebook.common.util.TriState;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public class Provider_TriState_IsMeUserAWorkUserMethodAutoProvider__com_facebook_common_util_TriState__com_facebook_auth_annotations_IsMeUserAWorkUser__INJECTED_BY_TemplateInjector implements Provider<TriState> {
  private final InjectorLike injector;
  private final @Nullable ScopeAwareInjector scopeAwareInjector;

  Provider_TriState_IsMeUserAWorkUserMethodAutoProvider__com_facebook_common_util_TriState__com_facebook_auth_annotations_IsMeUserAWorkUser__INJECTED_BY_TemplateInjector(
        InjectorLike injector, boolean isInScope) {
    this.injector = injector;
    // The scope-aware injector is captured only when isInScope is true. A false flag, or a null
    // result here, leaves the field null and turns off scoping for this instance.
    if (isInScope) {
      this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    } else {
      this.scopeAwareInjector = null;
    }
  }

  public TriState getIsMeUserAWorkUser() {
    ScopeUnawareInjector scopeUnawareInjector = injector.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector != null) {
      // enterScope and exitScope are paired through the memento. Because of the finally block,
      // exitScope runs whether the provider returns a value or throws.
      Object memento = scopeAwareInjector.enterScope();
      try {
        return TriState_IsMeUserAWorkUserMethodAutoProvider.provideIsMeUserAWorkUser(scopeUnawareInjector);
      } finally {
        scopeAwareInjector.exitScope(memento);
      }
    } else {
      return TriState_IsMeUserAWorkUserMethodAutoProvider.provideIsMeUserAWorkUser(scopeUnawareInjector);
    }
  }

  @Override
  public TriState get() {
    return getIsMeUserAWorkUser();
  }
}
