/*
 * Supplies the badge tray notifications flag by passing the neue-mode flag and the GatekeeperUtil
 * instance to MessagesNotificationModule.provideIsBadgeTrayNotificationsEnabled. The static get
 * resolves both inputs from the injector it is given. The instance get resolves them from this
 * provider itself, so its result depends on the injector behind the provider.
 */
package com.facebook.orca.notify;

import com.facebook.gk.GatekeeperUtil;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.orca.neue.Boolean_IsNeueModeEnabledMethodAutoProvider;

import javax.inject.Provider;

public final class Boolean_IsBadgeTrayNotificationsEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  private static Boolean __com_facebook_orca_notify_MessagesNotificationModule__INJECTED_BY_TemplateInjector(
      final InjectorLike injector) {
    return MessagesNotificationModule
      .provideIsBadgeTrayNotificationsEnabled(((Boolean) Boolean_IsNeueModeEnabledMethodAutoProvider.getInstance(injector)), (GatekeeperUtil) GatekeeperUtil.getInstance(injector));
  }

  @Override
  public Boolean get() {
    // Here this acts as the injector for both lookups, so each call to get looks up both inputs
    // again.
    return MessagesNotificationModule
      .provideIsBadgeTrayNotificationsEnabled(((Boolean) Boolean_IsNeueModeEnabledMethodAutoProvider.getInstance(this)), (GatekeeperUtil) GatekeeperUtil.getInstance(this));
  }

  public static Boolean get(final InjectorLike injector) {
    return __com_facebook_orca_notify_MessagesNotificationModule__INJECTED_BY_TemplateInjector(injector);
  }

  public static Provider<Boolean> getProvider(final InjectorLike injector) {
    // Unlike the chat-heads providers, this passes false as a second constructor argument to the
    // Provider.
    return new Provider_Boolean_IsBadgeTrayNotificationsEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsBadgeTrayNotificationsEnabled__INJECTED_BY_TemplateInjector(injector, false);
  }
}
