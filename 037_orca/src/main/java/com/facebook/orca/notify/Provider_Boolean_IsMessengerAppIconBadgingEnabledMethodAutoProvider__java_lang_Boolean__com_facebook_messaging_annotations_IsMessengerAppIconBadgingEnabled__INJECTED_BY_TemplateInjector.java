/*
 * Supplies the Messenger app-icon-badging flag as a Provider<Boolean> and keeps no cached value,
 * so each get() asks for the flag again. get() calls provideMessengerAppIconBadgingEnabled, which
 * takes the scope-unaware injector from the wrapped injector and passes it to
 * Boolean_IsMessengerAppIconBadgingEnabledMethodAutoProvider.getInstance.
 */
package com.facebook.orca.notify;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsMessengerAppIconBadgingEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsMessengerAppIconBadgingEnabled__INJECTED_BY_TemplateInjector
    implements Provider<Boolean> {
  private final InjectorLike injector;
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  /**
   * Stores only the injector and leaves scopeAwareInjector null.
   */
  Provider_Boolean_IsMessengerAppIconBadgingEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsMessengerAppIconBadgingEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    scopeAwareInjector = null;
  }

  private Boolean provideMessengerAppIconBadgingEnabled() {
    // Fetched before the branch, so both paths pass the same injector to getInstance.
    ScopeUnawareInjector unawareInjector = injector.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector != null) {
        Object previousScope = scopeAwareInjector.enterScope();
       try{
          return Boolean_IsMessengerAppIconBadgingEnabledMethodAutoProvider.getInstance(unawareInjector);
        } finally{
          scopeAwareInjector.exitScope(previousScope);
        }
    } else {
      return Boolean_IsMessengerAppIconBadgingEnabledMethodAutoProvider.getInstance(unawareInjector);
    }
  }

  @Override
  public final Boolean get() {
          return provideMessengerAppIconBadgingEnabled();
  }
}
