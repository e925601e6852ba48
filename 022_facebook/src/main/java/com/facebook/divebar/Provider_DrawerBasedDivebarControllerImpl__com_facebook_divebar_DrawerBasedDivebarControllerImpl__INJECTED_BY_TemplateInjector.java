/*
 * Creates a new DrawerBasedDivebarControllerImpl on every get() by calling its getInstance with
 * the scope-unaware injector. If needScoping was true at construction, each creation runs inside
 * the scope-aware injector's scope. DrawerBasedDivebarControllerImpl.getProvider always passes
 * true.
 */
package com.facebook.divebar;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_DrawerBasedDivebarControllerImpl__com_facebook_divebar_DrawerBasedDivebarControllerImpl__INJECTED_BY_TemplateInjector implements Provider<DrawerBasedDivebarControllerImpl> {
  private final InjectorLike injector;
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  @Override
  public DrawerBasedDivebarControllerImpl get() {
    return createInstance();
  }


  /**
   * Package-private; needScoping decides once whether the scope-aware injector is kept for all
   * later creations.
   */
  Provider_DrawerBasedDivebarControllerImpl__com_facebook_divebar_DrawerBasedDivebarControllerImpl__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean needScoping) {
    this.injector = injector;
    if (needScoping) {
      this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    } else {
      this.scopeAwareInjector = null;
    }
  }


  public DrawerBasedDivebarControllerImpl createInstance() {
    ScopeUnawareInjector unawareInjector = this.injector.getInjector().getScopeUnawareInjector();
    DrawerBasedDivebarControllerImpl instance;
    if (scopeAwareInjector != null) {
      // Entering the scope before getInstance lets scoped dependencies resolve, and the finally
      // block restores the previous scope even when creation throws.
      Object previousScope = scopeAwareInjector.enterScope();
      try {
        instance = DrawerBasedDivebarControllerImpl.getInstance(unawareInjector);
      } finally {
        scopeAwareInjector.exitScope(previousScope);
      }
    } else {
      instance = DrawerBasedDivebarControllerImpl.getInstance(unawareInjector);
    }
    return instance;
  }
}
