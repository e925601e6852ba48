package com.facebook.drawablehierarchy.controller;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.inject.Provider;

/**
 * Provider that builds a new DrawableHierarchyControllerBuilder through the injector each time
 * get() is called.
 */
public class Provider_DrawableHierarchyControllerBuilder__com_facebook_drawablehierarchy_controller_DrawableHierarchyControllerBuilder__INJECTED_BY_TemplateInjector implements Provider<DrawableHierarchyControllerBuilder> {
  private final InjectorLike injectorLike;
  private final ScopeAwareInjector scopeAwareInjector;

  @Override
  public DrawableHierarchyControllerBuilder get() {
    return provide();
  }

  Provider_DrawableHierarchyControllerBuilder__com_facebook_drawablehierarchy_controller_DrawableHierarchyControllerBuilder__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
    this.injectorLike = injectorLike;
    this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
  }

  /**
   * Builds through the scope-unaware injector while a scope from the scope-aware injector is
   * entered; the scope is exited even if building throws.
   */
  private DrawableHierarchyControllerBuilder provide() {
    ScopeUnawareInjector injector = this.injectorLike.getInjector().getScopeUnawareInjector();
    Object scope = this.scopeAwareInjector.enterScope();
    try {
      return DrawableHierarchyControllerBuilder.getInstance(injector);
    } finally {
      this.scopeAwareInjector.exitScope(scope);
    }
  }
}
