/*
 * Hands out DefaultHoneyAnalyticsPeriodicReporter through both the Provider and Lazy interfaces.
 * get first calls getInstance with a null injector; only when that yields nothing does it build
 * one through the scope-unaware injector, wrapping that call in the scope-aware injector's scope
 * when this provider was created with one.
 */
package com.facebook.analytics.service;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

/**
 * Serves the DefaultHoneyAnalyticsPeriodicReporter as both a Provider and a Lazy. Both paths
 * return the same singleton.
 */
public class Provider_DefaultHoneyAnalyticsPeriodicReporter__com_facebook_analytics_service_DefaultHoneyAnalyticsPeriodicReporter__INJECTED_BY_TemplateInjector implements javax.inject.Provider<DefaultHoneyAnalyticsPeriodicReporter>, com.facebook.inject.Lazy<DefaultHoneyAnalyticsPeriodicReporter> {
  private final InjectorLike injectorLike;

  /** Non-null iff this provider is scope-aware. */
  private final @Nullable ScopeAwareInjector scopeAwareInjector;

  /**
   * Passing isScopeUnawareIfScoped as true captures the scope-aware injector now, which makes get
   * enter its scope; false leaves it null.
   */
  Provider_DefaultHoneyAnalyticsPeriodicReporter__com_facebook_analytics_service_DefaultHoneyAnalyticsPeriodicReporter__INJECTED_BY_TemplateInjector(InjectorLike injectorLike, boolean isScopeUnawareIfScoped) {
    this.injectorLike = injectorLike;
    this.scopeAwareInjector =
        isScopeUnawareIfScoped ? injectorLike.getInjector().getScopeAwareInjector() : null;
  }

  @Override
  public DefaultHoneyAnalyticsPeriodicReporter get() {
    // An instance already made is returned without an injector.
    DefaultHoneyAnalyticsPeriodicReporter reporter =
        DefaultHoneyAnalyticsPeriodicReporter.getInstance(null);
    if (reporter != null) {
      return reporter;
    }
    ScopeUnawareInjector unawareInjector = injectorLike.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector == null) {
      return DefaultHoneyAnalyticsPeriodicReporter.getInstance(unawareInjector);
    }
    // enterScope returns the previous scope so exitScope can restore it.
    Object previousScope = scopeAwareInjector.enterScope();
    try {
      return DefaultHoneyAnalyticsPeriodicReporter.getInstance(unawareInjector);
    } finally {
      scopeAwareInjector.exitScope(previousScope);
    }
  }
}
