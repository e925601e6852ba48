package com.facebook.push;

import com.facebook.inject.AbstractProvider;

/**
 * Provider that builds a new PushGateKeeperSetProvider on each call.
 */
public final class PushGateKeeperSetProviderAutoProvider extends AbstractProvider<PushGateKeeperSetProvider> {
  @Override
  public PushGateKeeperSetProvider get() {
    return new PushGateKeeperSetProvider();
  }
}
