package com.facebook.common.network;

import com.facebook.gk.GatekeeperSetProvider;
import com.google.common.collect.ImmutableSet;

/**
 * The gatekeepers that the network helpers read: none in this build.
 */
public class NetworkGatekeeperSetProvider implements GatekeeperSetProvider {
  public static NetworkGatekeeperSetProvider getInstance() {
    return new NetworkGatekeeperSetProvider();
  }

  @Override
  public ImmutableSet<String> getGatekeepers() {
    return ImmutableSet.of();
  }
}
