/*
 * Decides whether the app icon badge is on by passing four inputs, in a fixed order, to
 * MessagesNotificationModule.isMessengerAppIconBadgingEnabled: a GatekeeperUtil, the neue mode
 * flag, and the HTC and Sony badging flags. get() resolves all four with this provider acting as
 * the injector. The static isMessengerAppIconBadgingEnabled resolves them from the caller's
 * injector. Nothing is cached, so each call looks up every input again.
 */
package com.facebook.orca.notify;

import com.facebook.gk.GatekeeperUtil;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.orca.neue.Boolean_IsNeueModeEnabledMethodAutoProvider;

import javax.inject.Provider;

public final class Boolean_IsMessengerAppIconBadgingEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  @Override
  public final Boolean get() {
    return getMessengerAppIconBadgingEnabled();
  }

  private static Boolean loadMessengerAppIconBadgingEnabled(InjectorLike injector) {
    // The argument order must match the module method's parameters. The three Boolean arguments
    // share a type, so swapping two of them would still compile.
    return MessagesNotificationModule.isMessengerAppIconBadgingEnabled((GatekeeperUtil) GatekeeperUtil.getInstance(injector), (Boolean) Boolean_IsNeueModeEnabledMethodAutoProvider.isNeueModeEnabled(injector), (Boolean) Boolean_IsMessengerHTCAppIconBadgingEnabledGatekeeperAutoProvider.isHtcAppIconBadgingEnabled(injector), (Boolean) Boolean_IsMessengerSonyAppIconBadgingEnabledGatekeeperAutoProvider.isSonyAppIconBadgingEnabled(injector));
  }

  /**
   * Performs the same lookup as the static path, with this provider acting as the injector.
   */
  private Boolean getMessengerAppIconBadgingEnabled() {
    return MessagesNotificationModule.isMessengerAppIconBadgingEnabled((GatekeeperUtil) GatekeeperUtil.getInstance(this), (Boolean) Boolean_IsNeueModeEnabledMethodAutoProvider.isNeueModeEnabled(this), (Boolean) Boolean_IsMessengerHTCAppIconBadgingEnabledGatekeeperAutoProvider.isHtcAppIconBadgingEnabled(this), (Boolean) Boolean_IsMessengerSonyAppIconBadgingEnabledGatekeeperAutoProvider.isSonyAppIconBadgingEnabled(this));
  }

  public static Boolean isMessengerAppIconBadgingEnabled(InjectorLike injector) {
    return loadMessengerAppIconBadgingEnabled(injector);
  }

  public static Provider<Boolean> createProvider(InjectorLike injector) {
    return new Provider_Boolean_IsMessengerAppIconBadgingEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsMessengerAppIconBadgingEnabled__INJECTED_BY_TemplateInjector(injector);
  }
}
