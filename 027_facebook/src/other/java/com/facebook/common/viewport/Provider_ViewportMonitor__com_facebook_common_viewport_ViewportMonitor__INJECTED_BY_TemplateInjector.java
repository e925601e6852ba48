/*
 * Hands out ViewportMonitor instances for injection: each get() calls ViewportMonitor.getInstance,
 * which builds a new monitor from the injector, so every call yields a separate monitor with its
 * own listeners and visible-item sets.
 */
package com.facebook.common.viewport;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_ViewportMonitor__com_facebook_common_viewport_ViewportMonitor__INJECTED_BY_TemplateInjector
    implements Provider<ViewportMonitor> {
  private final InjectorLike injectorLike;
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  @Override
  public ViewportMonitor get() {
    return provideViewportMonitor();
  }

  Provider_ViewportMonitor__com_facebook_common_viewport_ViewportMonitor__INJECTED_BY_TemplateInjector(
      InjectorLike injectorLike) {
    // Only stored here, so no monitor is built until get() is called.
    this.injectorLike = injectorLike;
    this.scopeAwareInjector = null;
  }
  private ViewportMonitor provideViewportMonitor() {
    InjectorLike injectorLike_ = injectorLike;
    ScopeUnawareInjector scopeUnawareInjector_ = injectorLike_.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector != null) {
      Object scopeUnawareInjector_ScopeUnawareInjector_scope = scopeAwareInjector.enterScope();
      try {
        return ViewportMonitor.getInstance(scopeUnawareInjector_);
      } finally {
        scopeAwareInjector.exitScope(scopeUnawareInjector_ScopeUnawareInjector_scope);
      }
    } else {
      // Both gatekeeper flags are read once inside the new monitor's constructor and stay fixed
      // for that monitor.
      return ViewportMonitor.getInstance(scopeUnawareInjector_);
    }
  }
}
