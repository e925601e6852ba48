/*
 * Builds a new DivebarControllerImpl on each get() through the scope-unaware injector, caching
 * nothing. When a scope-aware injector was present at construction, the call runs inside its
 * scope.
 */
package com.facebook.divebar;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_DivebarControllerImpl__com_facebook_divebar_DivebarControllerImpl__INJECTED_BY_TemplateInjector implements Provider<DivebarControllerImpl> {
  /**
   * Captured once at construction; null means get() builds without entering any scope.
   */
  private final @Nullable ScopeAwareInjector scopeInjector;
  private final InjectorLike injector;

  Provider_DivebarControllerImpl__com_facebook_divebar_DivebarControllerImpl__INJECTED_BY_TemplateInjector(
      InjectorLike injector) {
    this.injector = injector;
    this.scopeInjector = injector.getInjector().getScopeAwareInjector();
  }

  @Override
  public final DivebarControllerImpl get() {
    DivebarControllerImpl result;
    ScopeUnawareInjector unawareInjector = injector.getInjector().getScopeUnawareInjector();
    if (scopeInjector != null) {
      Object oldContext = scopeInjector.enterScope();
      try {
        result = DivebarControllerImpl.getInstance(unawareInjector);
      } finally {
        // The finally block restores the previous scope context even when getInstance throws.
        scopeInjector.exitScope(oldContext);
      }
    } else {
      result = DivebarControllerImpl.getInstance(unawareInjector);
    }
    return result;
  }

}
