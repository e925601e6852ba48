/*
 * Holds the payment feature rules: each boolean method, apart from sync, combines the Neue-mode
 * flag with one gatekeeper read through GatekeeperUtil. It uses false as the default when the
 * gatekeeper has no value. The sync rule is handed to a separate compute method that also takes
 * the product and shared preferences.
 */
package com.facebook.messaging.payment.config;

import com.facebook.config.application.Product;
import com.facebook.gk.GatekeeperUtil;
import com.facebook.gk.GkPrefKeys;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.messaging.config.IsNeueModeEnabled;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.PrefKey;

public class MessagesPaymentConfigModule extends AbstractLibraryModule {
  /**
   * Keys are built once, when the class loads, from the same gatekeeper names the set provider
   * lists.
   */
  private static final PrefKey sendPrefKey = GkPrefKeys.forGatekeeper("p2p_android_send");
  private static final PrefKey settingsPrefKey = GkPrefKeys.forGatekeeper("p2p_android_settings");
  private static final PrefKey cardVerificationPrefKey = GkPrefKeys.forGatekeeper("p2p_android_card_verification_tmp");
  private static final PrefKey displayPrefKey = GkPrefKeys.forGatekeeper("display_p2p_message_android");

  @Override
  protected final void configure() {
    // Only fetches the binder; no bindings are added here.
    getBinder();
  }

  @AreP2pPaymentsSendEnabled
  static Boolean areP2pPaymentsSendEnabled(@IsNeueModeEnabled Boolean isNeueModeEnabled, GatekeeperUtil gkUtil) {
    // && short-circuits, so the gatekeeper is not read when Neue mode is off; the Boolean argument
    // is unboxed here and must not be null.
    return isNeueModeEnabled && gkUtil.isEnabled(sendPrefKey, false);
  }

  @IsP2pPaymentsSyncProtocolEnabled
  static Boolean isP2pPaymentsSyncProtocolEnabled(
      Product product,
      FbSharedPreferences prefs,
      @IsNeueModeEnabled Boolean isNeueModeEnabled,
      GatekeeperUtil gkUtil) {
    // Unlike the other rules, this one also depends on the product and shared preferences, all
    // passed through unchanged.
    return IsP2pPaymentsSyncProtocolEnabledProvider.compute(product, prefs, isNeueModeEnabled, gkUtil);
  }

  @IsP2pPaymentCardVerificationEnabled
  static Boolean isP2pPaymentCardVerificationEnabled(@IsNeueModeEnabled Boolean isNeueModeEnabled, GatekeeperUtil gkUtil) {
    return isNeueModeEnabled && gkUtil.isEnabled(cardVerificationPrefKey, false);
  }

  @IsPaymentMessageDisplayEnabled
  static Boolean isPaymentMessageDisplayEnabled(@IsNeueModeEnabled Boolean isNeueModeEnabled, GatekeeperUtil gkUtil) {
    return isNeueModeEnabled && gkUtil.isEnabled(displayPrefKey, false);
  }
}
