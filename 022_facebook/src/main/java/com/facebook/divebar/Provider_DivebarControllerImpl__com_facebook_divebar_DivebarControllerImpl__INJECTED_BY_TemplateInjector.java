/*
 * Creates a new DivebarControllerImpl on every get() by calling DivebarControllerImpl.getInstance
 * with the scope-unaware injector. When constructed with needScoping true, it keeps the
 * scope-aware injector and enters that scope around each creation. With false, instances are
 * created with no scope entered.
 */
package com.facebook.divebar;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_DivebarControllerImpl__com_facebook_divebar_DivebarControllerImpl__INJECTED_BY_TemplateInjector implements Provider<DivebarControllerImpl> {
  private final InjectorLike injector;
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  @Override
  public DivebarControllerImpl get() {
    return createInstance();
  }


  /**
   * Package-private, so only code in this package builds one and chooses whether scoping applies.
   */
  Provider_DivebarControllerImpl__com_facebook_divebar_DivebarControllerImpl__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean needScoping) {
    this.injector = injector;
    if (needScoping) {
      this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    } else {
      this.scopeAwareInjector = null;
    }
  }


  public DivebarControllerImpl createInstance() {
    ScopeUnawareInjector unawareInjector = this.injector.getInjector().getScopeUnawareInjector();
    DivebarControllerImpl instance;
    if (scopeAwareInjector != null) {
      // The scope is exited in finally, so an exception from getInstance still restores the
      // previous scope before propagating.
      Object previousScope = scopeAwareInjector.enterScope();
      try {
        instance = DivebarControllerImpl.getInstance(unawareInjector);
      } finally {
        scopeAwareInjector.exitScope(previousScope);
      }
    } else {
      instance = DivebarControllerImpl.getInstance(unawareInjector);
    }
    return instance;
  }
}
