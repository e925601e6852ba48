package com.facebook.debug.fps;

import com.facebook.gk.GatekeeperSetProvider;
import com.google.common.collect.ImmutableSet;

/**
 * The gatekeepers that frame rate logging reads: none in this build (it is switched by the analytics config).
 */
public class FPSModuleGatekeeperSetProvider implements GatekeeperSetProvider {
  public static FPSModuleGatekeeperSetProvider getInstance() {
    return new FPSModuleGatekeeperSetProvider();
  }

  @Override
  public ImmutableSet<String> getGatekeepers() {
    return ImmutableSet.of();
  }
}
