/*
 * Captures the scope-aware injector when constructed. On each get, it enters that scope, builds
 * the builder through the scope-unaware injector and exits the scope again.
 */
package com.facebook.notifications.model;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.inject.Provider;

/**
 * Gets a new SystemTrayNotificationBuilder when asked, inside the scope captured when made.
 */
public class Provider_SystemTrayNotificationBuilder__com_facebook_notifications_model_SystemTrayNotificationBuilder__INJECTED_BY_TemplateInjector implements Lazy<SystemTrayNotificationBuilder>, Provider<SystemTrayNotificationBuilder> {
  private final InjectorLike injector;
  private final ScopeAwareInjector scopeAwareInjector;

  Provider_SystemTrayNotificationBuilder__com_facebook_notifications_model_SystemTrayNotificationBuilder__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
  }

  @Override
  public SystemTrayNotificationBuilder get() {
    // The scope-unaware injector is fetched on each call, while the scope-aware one is the one
    // captured at construction.
    ScopeUnawareInjector unawareInjector = injector.getInjector().getScopeUnawareInjector();
    Object token = scopeAwareInjector.enterScope();
    try {
      return SystemTrayNotificationBuilder.getInstance(unawareInjector);
    } finally {
      // Exits with the token from enterScope even when building throws, so the scope is never left
      // entered.
      scopeAwareInjector.exitScope(token);
    }
  }
}
