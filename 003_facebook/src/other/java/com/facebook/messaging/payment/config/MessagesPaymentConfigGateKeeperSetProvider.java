/*
 * Reports the fixed set of five gatekeeper names used by the payment features; four of them match
 * the keys built in the config module.
 */
package com.facebook.messaging.payment.config;

import com.facebook.gk.GatekeeperSetProvider;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

public class MessagesPaymentConfigGateKeeperSetProvider implements GatekeeperSetProvider {
  
  private static MessagesPaymentConfigGateKeeperSetProvider _UL__ULTRALIGHT_FACTORY_METHOD() {
    return new MessagesPaymentConfigGateKeeperSetProvider();
  }
  
  /**
   * Each call builds a new object, since the factory keeps no shared instance.
   */
  public static MessagesPaymentConfigGateKeeperSetProvider getInstance() {
    return _UL__ULTRALIGHT_FACTORY_METHOD();
  }
  

  @Inject
  public MessagesPaymentConfigGateKeeperSetProvider() {
    super();
  }

  @Override
  public final ImmutableSet<String> getGatekeepers() {
    return ImmutableSet.of(
        "p2p_android_send",
        "p2p_android_settings",
        "p2p_android_sync",
        "p2p_android_card_verification_tmp",
        "display_p2p_message_android");
  }
}
