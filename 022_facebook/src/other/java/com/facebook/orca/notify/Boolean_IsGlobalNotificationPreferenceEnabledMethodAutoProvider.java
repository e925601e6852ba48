/*
 * Supplies the global notification preference flag by calling
 * MessagesNotificationModule.provideIsGlobalNotificationPreferenceEnabled, which takes no
 * arguments. The instance get, the static get and the Provider therefore agree, and the injector
 * given to the static get is never read.
 */
package com.facebook.orca.notify;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class Boolean_IsGlobalNotificationPreferenceEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  private static Boolean __com_facebook_orca_notify_MessagesNotificationModule__INJECTED_BY_TemplateInjector(
      final InjectorLike injector) {
    return MessagesNotificationModule
      .provideIsGlobalNotificationPreferenceEnabled();
  }

  @Override
  public Boolean get() {
    return MessagesNotificationModule
      .provideIsGlobalNotificationPreferenceEnabled();
  }

  public static Boolean get(final InjectorLike injector) {
    return __com_facebook_orca_notify_MessagesNotificationModule__INJECTED_BY_TemplateInjector(injector);
  }

  public static Provider<Boolean> getProvider(final InjectorLike injector) {
    // The Provider gets the injector and false, but the value it gives still comes from the
    // argument-free module method.
    return new Provider_Boolean_IsGlobalNotificationPreferenceEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsGlobalNotificationPreferenceEnabled__INJECTED_BY_TemplateInjector(injector, false);
  }
}
