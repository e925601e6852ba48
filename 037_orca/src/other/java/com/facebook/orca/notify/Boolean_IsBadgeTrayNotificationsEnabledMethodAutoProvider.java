/*
 * Decides whether badge tray notifications are on by passing two inputs to
 * MessagesNotificationModule.isBadgeTrayNotificationsEnabled: the neue mode flag and a
 * GatekeeperUtil. get() resolves both with this provider acting as the injector. The static
 * isBadgeTrayNotificationsEnabled resolves them from the caller's injector instead.
 */
package com.facebook.orca.notify;

import com.facebook.gk.GatekeeperUtil;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.orca.neue.Boolean_IsNeueModeEnabledMethodAutoProvider;

import javax.inject.Provider;

public final class Boolean_IsBadgeTrayNotificationsEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  @Override
  public final Boolean get() {
    return getBadgeTrayNotificationsEnabled();
  }

  private static Boolean loadBadgeTrayNotificationsEnabled(InjectorLike injector) {
    // Neue mode is worked out again from the manifest on each call, since its provider keeps no
    // cache.
    return MessagesNotificationModule.isBadgeTrayNotificationsEnabled((Boolean) Boolean_IsNeueModeEnabledMethodAutoProvider.isNeueModeEnabled(injector), (GatekeeperUtil) GatekeeperUtil.getInstance(injector));
  }

  private Boolean getBadgeTrayNotificationsEnabled() {
    return MessagesNotificationModule.isBadgeTrayNotificationsEnabled((Boolean) Boolean_IsNeueModeEnabledMethodAutoProvider.isNeueModeEnabled(this), (GatekeeperUtil) GatekeeperUtil.getInstance(this));
  }

  public static Boolean isBadgeTrayNotificationsEnabled(InjectorLike injector) {
    return loadBadgeTrayNotificationsEnabled(injector);
  }

  public static Provider<Boolean> createProvider(InjectorLike injector) {
    return new Provider_Boolean_IsBadgeTrayNotificationsEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsBadgeTrayNotificationsEnabled__INJECTED_BY_TemplateInjector(injector);
  }
}
