/*
 * Provider and Lazy for MessengerThreadNameViewDataFactory: each get() enters the scope saved at
 * construction, asks the factory's getInstance with the scope-unaware injector, and leaves the
 * scope again.
 */
package com.facebook.orca.common.ui.widgets.text;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.inject.Provider;

/**
 * Gets the user's MessengerThreadNameViewDataFactory when asked, inside the scope captured when
 * made.
 */
public class Provider_MessengerThreadNameViewDataFactory__com_facebook_orca_common_ui_widgets_text_MessengerThreadNameViewDataFactory__INJECTED_BY_TemplateInjector implements Lazy<MessengerThreadNameViewDataFactory>, Provider<MessengerThreadNameViewDataFactory> {
  private final InjectorLike injector;
  private final ScopeAwareInjector scopeAwareInjector;

  Provider_MessengerThreadNameViewDataFactory__com_facebook_orca_common_ui_widgets_text_MessengerThreadNameViewDataFactory__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    // Read once here and kept for every get().
    this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
  }

  @Override
  public MessengerThreadNameViewDataFactory get() {
    // Fetched on each call rather than stored.
    ScopeUnawareInjector unawareInjector = injector.getInjector().getScopeUnawareInjector();
    // The token from enterScope must go back to exitScope; the finally leaves the scope even when
    // getInstance throws.
    Object token = scopeAwareInjector.enterScope();
    try {
      return MessengerThreadNameViewDataFactory.getInstance(unawareInjector);
    } finally {
      scopeAwareInjector.exitScope(token);
    }
  }
}
