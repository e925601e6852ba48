/*
 * Works out whether badge tray notifications are enabled by passing the Neue-mode gatekeeper value
 * and the badge-tray gatekeeper value to
 * MessagesNotificationModule.isBadgeTrayNotificationsEnabled(). get() resolves both inputs through
 * this provider itself, while the static getBadgeTrayEnabled() uses an injector supplied by the
 * caller. Both recompute on every call.
 */
package com.facebook.orca.notify;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.pages.app.message.Boolean_IsNeueModeEnabledGatekeeperAutoProvider;

import javax.inject.Provider;

public final class Boolean_IsBadgeTrayNotificationsEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  @Override
  public final java.lang.Boolean get() {
    return getValue();
  }

  private java.lang.Boolean getValue() {
    // Passes this provider as the injector argument for both lookups. The argument order, Neue
    // mode first and the gatekeeper second, must match the module method's parameters.
    return MessagesNotificationModule.isBadgeTrayNotificationsEnabled(Boolean_IsNeueModeEnabledGatekeeperAutoProvider.provideNeueModeEnabled(this), Boolean_IsBadgeTrayNotificationsGkEnabledGatekeeperAutoProvider.isGkEnabled(this));
  }

  private static java.lang.Boolean createValue(InjectorLike injector) {
    return MessagesNotificationModule.isBadgeTrayNotificationsEnabled(Boolean_IsNeueModeEnabledGatekeeperAutoProvider.provideNeueModeEnabled(injector), Boolean_IsBadgeTrayNotificationsGkEnabledGatekeeperAutoProvider.isGkEnabled(injector));
  }

  public static java.lang.Boolean getBadgeTrayEnabled(InjectorLike injector) {
    return createValue(injector);
  }

  /**
   * Returns a generated Provider wrapper around the injector, for callers that want to read the
   * flag later rather than now.
   */
  public static Provider<java.lang.Boolean> createBadgeTrayEnabledProvider(InjectorLike injector) {
    return new Provider_Boolean_IsBadgeTrayNotificationsEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsBadgeTrayNotificationsEnabled__INJECTED_BY_TemplateInjector(injector);
  }
}
