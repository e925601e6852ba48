/*
 * Lists three delivery receipt gatekeeper names for consumers of GatekeeperSetProvider. The class
 * holds no state, and getInstance builds a new object on each call.
 */
package com.facebook.messaging.deliveryreceipt;

import com.facebook.gk.GatekeeperSetProvider;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

public class DeliveryReceiptGateKeeperSetProvider
  implements GatekeeperSetProvider
{
  private static DeliveryReceiptGateKeeperSetProvider createInstance(InjectorLike injector)
  {
    return new DeliveryReceiptGateKeeperSetProvider();
  }
  
  @Inject
  public DeliveryReceiptGateKeeperSetProvider() {}
  
  public static DeliveryReceiptGateKeeperSetProvider getInstance(InjectorLike injector)
  {
    return createInstance(injector);
  }
  
  public ImmutableSet<String> getGatekeepers()
  {
    // A new immutable set is built on every call; iteration keeps this order.
    return ImmutableSet.of("android_messenger_delivery_receipts", "android_messenger_send_new_delivery_receipts", "android_messenger_display_new_dr");
  }
}
