/*
 * Names the single gatekeeper the storefront uses, "android_commerce_storefront", for the
 * gatekeeper system.
 */
package com.facebook.commerce.storefront.gating;

import com.facebook.gk.GatekeeperSetProvider;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

public class StorefrontGatekeeperSetProvider implements GatekeeperSetProvider {
  private static StorefrontGatekeeperSetProvider createInstance() {
    return new StorefrontGatekeeperSetProvider();
  }

  /**
   * Unlike the singletons nearby, this returns a new instance on each call.
   */
  public static StorefrontGatekeeperSetProvider getInstance() {
    return createInstance();
  }

  @Inject
  public StorefrontGatekeeperSetProvider() {}

  public ImmutableSet<String> getGatekeepers() {
    return ImmutableSet.of("android_commerce_storefront");
  }
}
