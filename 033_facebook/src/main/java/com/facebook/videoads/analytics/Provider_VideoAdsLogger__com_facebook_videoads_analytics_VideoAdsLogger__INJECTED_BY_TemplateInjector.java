/*
 * Supplies video-ads loggers as a Provider and can wrap creation in an injector scope. The lazy
 * flag given at construction decides whether a scope-aware injector is captured. Every get builds
 * through VideoAdsLogger.getInstance with the scope-unaware injector, bracketed by enterScope and
 * exitScope only when a scope-aware injector was captured.
 */
package com.facebook.videoads.analytics;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_VideoAdsLogger__com_facebook_videoads_analytics_VideoAdsLogger__INJECTED_BY_TemplateInjector implements Provider<VideoAdsLogger> {
  private final InjectorLike injector;

  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  /**
   * With lazy false the scope-aware field stays null, and createLogger then takes the unscoped
   * branch.
   */
  Provider_VideoAdsLogger__com_facebook_videoads_analytics_VideoAdsLogger__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean lazy) {
    this.injector = injector;
    if (lazy) {
      this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    } else {
      this.scopeAwareInjector = null;
    }
  }

  @Override
  public VideoAdsLogger get() {
    return createLogger();
  }

  public VideoAdsLogger createLogger() {
    final ScopeUnawareInjector availableInjector = injector.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector != null) {
      // exitScope runs in finally with the value enterScope returned, so that value is handed back
      // even if creating the logger throws.
      final Object previousScope = scopeAwareInjector.enterScope();
      try {
          return VideoAdsLogger.getInstance(availableInjector);
      } finally {
        scopeAwareInjector.exitScope(previousScope);
      }
    } else {
      return VideoAdsLogger.getInstance(availableInjector);
    }
  }
}
