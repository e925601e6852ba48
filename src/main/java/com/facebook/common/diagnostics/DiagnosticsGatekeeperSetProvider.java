package com.facebook.common.diagnostics;

import com.facebook.gk.GatekeeperSetProvider;
import com.google.common.collect.ImmutableSet;

/**
 * The gatekeepers that the diagnostics read: none in this build.
 */
public class DiagnosticsGatekeeperSetProvider implements GatekeeperSetProvider {
  public static DiagnosticsGatekeeperSetProvider getInstance() {
    return new DiagnosticsGatekeeperSetProvider();
  }

  @Override
  public ImmutableSet<String> getGatekeepers() {
    return ImmutableSet.of();
  }
}
