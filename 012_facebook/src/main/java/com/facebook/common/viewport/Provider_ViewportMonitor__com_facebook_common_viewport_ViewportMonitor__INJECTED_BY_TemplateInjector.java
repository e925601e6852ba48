/*
 * Supplies ViewportMonitor instances for injection by passing each get() to
 * ViewportMonitor.getInstance with the scope-unaware injector. Because getInstance builds a new
 * monitor every time, each get() returns a separate monitor with its own listeners and impression
 * sets.
 */
package com.facebook.common.viewport;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_ViewportMonitor__com_facebook_common_viewport_ViewportMonitor__INJECTED_BY_TemplateInjector implements Provider<ViewportMonitor> {
  private final InjectorLike injectorLike;

  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  @Override
  public final ViewportMonitor get() {
    return getViewportMonitor();
  }

  Provider_ViewportMonitor__com_facebook_common_viewport_ViewportMonitor__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
    this.injectorLike = injectorLike;
    this.scopeAwareInjector = null;
  }

  private ViewportMonitor getViewportMonitor() {
    // The scope-unaware injector is looked up again on each call.
    ScopeUnawareInjector fbInjector = injectorLike.getScopeAwareInjector().getScopeUnawareInjector();

    ViewportMonitor autoProviderProduce;

    if (scopeAwareInjector != null) {

      // Pairing enterScope with exitScope in finally leaves the scope even if building the monitor
      // throws.
      Object $secondEnterScope = scopeAwareInjector.enterScope();

      try {
        autoProviderProduce = ViewportMonitor.getInstance(fbInjector);
      } finally {
        scopeAwareInjector.exitScope($secondEnterScope);
      }
    } else {
      autoProviderProduce = ViewportMonitor.getInstance(fbInjector);
    }

    return autoProviderProduce;
  }
}
