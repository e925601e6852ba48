package com.facebook.divebar;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Provider definition for DivebarControllerImpl
 * @generated
 */
@SuppressWarnings("unchecked")
public class Provider_DivebarControllerImpl__com_facebook_divebar_DivebarControllerImpl__INJECTED_BY_TemplateInjector implements Provider<DivebarControllerImpl> {
  private final InjectorLike injectorLike;
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  @Override
  public DivebarControllerImpl get() {
    return createInstance();
  }

  Provider_DivebarControllerImpl__com_facebook_divebar_DivebarControllerImpl__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
    this.injectorLike = injectorLike;
    this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
  }

  private DivebarControllerImpl createInstance() {
    DivebarControllerImpl instance;
    ScopeUnawareInjector injector = injectorLike.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector != null) {
      Object scopeState = scopeAwareInjector.enterScope();
      try {
        instance = com.facebook.divebar.DivebarControllerImpl.getInstance(injector);
      } finally {
        scopeAwareInjector.exitScope(scopeState);
      }
    } else {
      instance = com.facebook.divebar.DivebarControllerImpl.getInstance(injector);
    }
    return instance;
  }
}
