/*
 * Supplies the app icon badging flag by passing four inputs to
 * MessagesNotificationModule.provideIsMessengerAppIconBadgingEnabled. The inputs are
 * GatekeeperUtil, the neue-mode flag, the HTC badging gatekeeper and the Sony badging gatekeeper.
 * The static get resolves them from the given injector, and the instance get resolves them from
 * this provider.
 */
package com.facebook.orca.notify;

import com.facebook.gk.GatekeeperUtil;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.orca.neue.Boolean_IsNeueModeEnabledMethodAutoProvider;

import javax.inject.Provider;

public final class Boolean_IsMessengerAppIconBadgingEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  private static Boolean __com_facebook_orca_notify_MessagesNotificationModule__INJECTED_BY_TemplateInjector(
      final InjectorLike injector) {
    // The argument order must match the module method's parameters. The two Boolean gatekeeper
    // values are both Booleans, so the compiler would not catch them being swapped.
    return MessagesNotificationModule
      .provideIsMessengerAppIconBadgingEnabled((GatekeeperUtil) GatekeeperUtil.getInstance(injector), ((Boolean) Boolean_IsNeueModeEnabledMethodAutoProvider.getInstance(injector)), ((Boolean) Boolean_IsMessengerHTCAppIconBadgingEnabledGatekeeperAutoProvider.get(injector)), ((Boolean) Boolean_IsMessengerSonyAppIconBadgingEnabledGatekeeperAutoProvider.get(injector)));
  }

  @Override
  public Boolean get() {
    // Each call resolves all four inputs again through this provider; nothing is cached between
    // calls.
    return MessagesNotificationModule
      .provideIsMessengerAppIconBadgingEnabled((GatekeeperUtil) GatekeeperUtil.getInstance(this), ((Boolean) Boolean_IsNeueModeEnabledMethodAutoProvider.getInstance(this)), ((Boolean) Boolean_IsMessengerHTCAppIconBadgingEnabledGatekeeperAutoProvider.get(this)), ((Boolean) Boolean_IsMessengerSonyAppIconBadgingEnabledGatekeeperAutoProvider.get(this)));
  }

  public static Boolean get(final InjectorLike injector) {
    return __com_facebook_orca_notify_MessagesNotificationModule__INJECTED_BY_TemplateInjector(injector);
  }

  public static Provider<Boolean> getProvider(final InjectorLike injector) {
    // getProvider wraps the injector with false as its second argument, the same way the badge
    // tray and global preference providers do.
    return new Provider_Boolean_IsMessengerAppIconBadgingEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsMessengerAppIconBadgingEnabled__INJECTED_BY_TemplateInjector(injector, false);
  }
}
