/*
 * Reads the global notification preference flag from
 * MessagesNotificationModule.isGlobalNotificationPreferenceEnabled. get() and the static getter
 * both reach that single call and store nothing, so each read reflects what the module returns at
 * that moment. createProvider wraps the injector in a generated Provider.
 */
package com.facebook.orca.notify;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class Boolean_IsGlobalNotificationPreferenceEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  @Override
  public final Boolean get() {
    return loadGlobalNotificationPreferenceEnabled();
  }

  private static Boolean loadGlobalNotificationPreferenceEnabled() {
    return MessagesNotificationModule.isGlobalNotificationPreferenceEnabled();
  }

  private static Boolean computeGlobalNotificationPreferenceEnabled() {
    return MessagesNotificationModule.isGlobalNotificationPreferenceEnabled();
  }

  public static Boolean getGlobalNotificationPreferenceEnabled() {
    return computeGlobalNotificationPreferenceEnabled();
  }

  public static Provider<Boolean> createProvider(InjectorLike injector) {
    return new Provider_Boolean_IsGlobalNotificationPreferenceEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsGlobalNotificationPreferenceEnabled__INJECTED_BY_TemplateInjector(
        injector);
  }
}
