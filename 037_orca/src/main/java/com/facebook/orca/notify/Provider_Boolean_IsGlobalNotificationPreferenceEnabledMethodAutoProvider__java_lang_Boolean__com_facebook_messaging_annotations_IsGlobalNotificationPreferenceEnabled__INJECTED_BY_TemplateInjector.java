/*
 * Supplies the global-notification-preference flag as a Provider<Boolean>, calling again on every
 * get(). provideGlobalNotificationPreferenceEnabled calls the static
 * Boolean_IsGlobalNotificationPreferenceEnabledMethodAutoProvider.getGlobalNotificationPreferenceEnabled
 * with no arguments, so the stored injector plays no part in the returned value.
 */
package com.facebook.orca.notify;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsGlobalNotificationPreferenceEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsGlobalNotificationPreferenceEnabled__INJECTED_BY_TemplateInjector
    implements Provider<Boolean> {
  private final InjectorLike injector;
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  /**
   * Stores only the injector and leaves scopeAwareInjector null.
   */
  Provider_Boolean_IsGlobalNotificationPreferenceEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsGlobalNotificationPreferenceEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    scopeAwareInjector = null;
  }

  private Boolean provideGlobalNotificationPreferenceEnabled() {
    injector.getInjector().getScopeUnawareInjector();
    // When a scope-aware injector is present, the call runs inside its scope, and the earlier
    // scope is put back in finally even if the call throws.
    if (scopeAwareInjector != null) {
        Object previousScope = scopeAwareInjector.enterScope();
       try{
          return Boolean_IsGlobalNotificationPreferenceEnabledMethodAutoProvider.getGlobalNotificationPreferenceEnabled();
        } finally{
          scopeAwareInjector.exitScope(previousScope);
        }
    } else {
      return Boolean_IsGlobalNotificationPreferenceEnabledMethodAutoProvider.getGlobalNotificationPreferenceEnabled();
    }
  }

  @Override
  public final Boolean get() {
          return provideGlobalNotificationPreferenceEnabled();
  }
}
