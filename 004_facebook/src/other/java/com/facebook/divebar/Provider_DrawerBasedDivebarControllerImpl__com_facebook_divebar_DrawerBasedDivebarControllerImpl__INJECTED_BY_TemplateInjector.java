/*
 * Provider returned by DrawerBasedDivebarControllerImpl.getProvider. Because getInstance builds a
 * new controller each time, every get() yields a separate controller, created inside the
 * scope-aware injector's scope when one was present at construction.
 */
package com.facebook.divebar;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_DrawerBasedDivebarControllerImpl__com_facebook_divebar_DrawerBasedDivebarControllerImpl__INJECTED_BY_TemplateInjector implements Provider<DrawerBasedDivebarControllerImpl> {
  private final @Nullable ScopeAwareInjector scopeInjector;
  private final InjectorLike injector;

  Provider_DrawerBasedDivebarControllerImpl__com_facebook_divebar_DrawerBasedDivebarControllerImpl__INJECTED_BY_TemplateInjector(
      InjectorLike injector) {
    this.injector = injector;
    // Captured once, so later changes to the injector's scope-aware injector do not affect this
    // provider.
    this.scopeInjector = injector.getInjector().getScopeAwareInjector();
  }

  @Override
  public final DrawerBasedDivebarControllerImpl get() {
    DrawerBasedDivebarControllerImpl result;
    ScopeUnawareInjector unawareInjector = injector.getInjector().getScopeUnawareInjector();
    if (scopeInjector != null) {
      // The context saved here is restored in the finally block, so a failing getInstance does not
      // leave the scope entered.
      Object oldContext = scopeInjector.enterScope();
      try {
        result = DrawerBasedDivebarControllerImpl.getInstance(unawareInjector);
      } finally {
        scopeInjector.exitScope(oldContext);
      }
    } else {
      result = DrawerBasedDivebarControllerImpl.getInstance(unawareInjector);
    }
    return result;
  }

}
