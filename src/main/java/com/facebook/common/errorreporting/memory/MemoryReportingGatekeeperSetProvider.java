package com.facebook.common.errorreporting.memory;

import com.facebook.gk.GatekeeperSetProvider;
import com.google.common.collect.ImmutableSet;

/**
 * The gatekeepers that memory reporting reads: none in this build.
 */
public class MemoryReportingGatekeeperSetProvider implements GatekeeperSetProvider {
  public static MemoryReportingGatekeeperSetProvider getInstance() {
    return new MemoryReportingGatekeeperSetProvider();
  }

  @Override
  public ImmutableSet<String> getGatekeepers() {
    return ImmutableSet.of();
  }
}
