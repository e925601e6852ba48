package com.facebook.megaphone.feature;

import com.facebook.gk.GatekeeperSetProvider;
import com.google.common.collect.ImmutableSet;

/**
 * The gatekeepers that the megaphone reads: none in this build.
 */
public class MegaphoneGatekeeperSetProvider implements GatekeeperSetProvider {
  public static MegaphoneGatekeeperSetProvider getInstance() {
    return new MegaphoneGatekeeperSetProvider();
  }

  @Override
  public ImmutableSet<String> getGatekeepers() {
    return ImmutableSet.of();
  }
}
