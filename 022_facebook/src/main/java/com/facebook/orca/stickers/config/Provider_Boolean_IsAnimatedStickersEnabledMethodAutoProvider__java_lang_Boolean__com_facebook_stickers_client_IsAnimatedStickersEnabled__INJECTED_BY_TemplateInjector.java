/*
 * Follows the same Boolean provider shape as the other wrappers: get resolves the scope-unaware
 * injector from the application injector and asks
 * Boolean_IsAnimatedStickersEnabledMethodAutoProvider for the animated-stickers flag. When the
 * constructor gets lazy as true, the lookup runs between enterScope and exitScope of the
 * scope-aware injector captured at that point. When lazy is false, the field is null and the call
 * is made directly. createAnimatedStickersEnabledProvider in the same package builds this wrapper
 * with lazy set to false.
 */
package com.facebook.orca.stickers.config;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsAnimatedStickersEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_stickers_client_IsAnimatedStickersEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
  private final InjectorLike injectorLike;
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  Provider_Boolean_IsAnimatedStickersEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_stickers_client_IsAnimatedStickersEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean lazy) {
    injectorLike = injector;
    if (lazy) {
      scopeAwareInjector = injector.getApplicationInjector().getScopeAwareInjector();
    } else {
      // Null marks the non-lazy mode, and get tests this field to pick its branch.
      scopeAwareInjector = null;
    }
  }

  @Override
  public Boolean get() {
    Boolean instance;
    ScopeUnawareInjector unscopedInjector;
    unscopedInjector = injectorLike.getApplicationInjector().getScopeUnawareInjector();
    if (scopeAwareInjector != null) {
      // run inside the captured scope, then restore the previous one
      Object previousScope = scopeAwareInjector.enterScope();
      try {
      instance = Boolean_IsAnimatedStickersEnabledMethodAutoProvider.isAnimatedStickersEnabled(unscopedInjector);
      } finally {
        scopeAwareInjector.exitScope(previousScope);
      }
    } else {
      instance = Boolean_IsAnimatedStickersEnabledMethodAutoProvider.isAnimatedStickersEnabled(unscopedInjector);
    }
    return instance;
  }
}
