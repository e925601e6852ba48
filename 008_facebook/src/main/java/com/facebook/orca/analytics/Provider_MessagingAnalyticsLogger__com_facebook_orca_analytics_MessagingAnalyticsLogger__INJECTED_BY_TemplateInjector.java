/*
 * Supplies MessagingAnalyticsLogger instances to the injection framework. Every get call builds
 * the logger through MessagingAnalyticsLogger.getInstance, using the injector's scope-unaware
 * injector. When a scope-aware injector exists, the build runs inside a scope that is entered
 * first and exited afterwards.
 */
package com.facebook.orca.analytics;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_MessagingAnalyticsLogger__com_facebook_orca_analytics_MessagingAnalyticsLogger__INJECTED_BY_TemplateInjector implements Provider<MessagingAnalyticsLogger> {
  @Override
  public MessagingAnalyticsLogger get() {
    return createLogger();
  }
  private final InjectorLike injectorLike;
  @Nullable private final ScopeAwareInjector scopeAwareInjector;
  Provider_MessagingAnalyticsLogger__com_facebook_orca_analytics_MessagingAnalyticsLogger__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
    this.injectorLike = injectorLike;
    // The scope-aware injector is looked up once, at construction, and kept for every later get
    // call. It may be null.
    this.scopeAwareInjector = this.injectorLike.getInjector().getScopeAwareInjector();
  }
  private MessagingAnalyticsLogger createLogger() {
    ScopeUnawareInjector unawareInjector = injectorLike.getInjector().getScopeUnawareInjector();
    // If there is no scope-aware injector, the logger is built directly, with no scope handling.
    if (this.scopeAwareInjector != null) {
      // The previous scope is restored once the logger is built.
      Object oldScope = scopeAwareInjector.enterScope();
      try {
        return MessagingAnalyticsLogger.getInstance(unawareInjector);
      } finally {
        // This runs in finally, so the scope is restored even when getInstance throws.
        this.scopeAwareInjector.exitScope(oldScope);
      }
    }
    return MessagingAnalyticsLogger.getInstance(unawareInjector);
  }
}
