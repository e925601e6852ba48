/*
 * Declares the gatekeeper names the push code depends on, returning the same fixed, immutable set
 * of two names on every call.
 */
package com.facebook.push;

import com.facebook.gk.GatekeeperSetProvider;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

public class PushGateKeeperSetProvider implements GatekeeperSetProvider {
  @Inject
  public PushGateKeeperSetProvider() {}
  
  @Override
  public ImmutableSet<String> getGatekeepers() {
    return ImmutableSet.of(
        "android_push_init_after_ui",
        "android_fbns_token_registration");
  }
}
