package com.facebook.divebar;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Provider definition for DrawerBasedDivebarControllerImpl
 * @generated
 */
@SuppressWarnings("unchecked")
public class Provider_DrawerBasedDivebarControllerImpl__com_facebook_divebar_DrawerBasedDivebarControllerImpl__INJECTED_BY_TemplateInjector implements Provider<DrawerBasedDivebarControllerImpl> {
  private final InjectorLike injectorLike;
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  @Override
  public DrawerBasedDivebarControllerImpl get() {
    return createInstance();
  }

  Provider_DrawerBasedDivebarControllerImpl__com_facebook_divebar_DrawerBasedDivebarControllerImpl__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
    this.injectorLike = injectorLike;
    this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
  }

  private DrawerBasedDivebarControllerImpl createInstance() {
    DrawerBasedDivebarControllerImpl instance;
    ScopeUnawareInjector injector = injectorLike.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector != null) {
      Object scopeState = scopeAwareInjector.enterScope();
      try {
        instance = com.facebook.divebar.DrawerBasedDivebarControllerImpl.getInstance(injector);
      } finally {
        scopeAwareInjector.exitScope(scopeState);
      }
    } else {
      instance = com.facebook.divebar.DrawerBasedDivebarControllerImpl.getInstance(injector);
    }
    return instance;
  }
}
