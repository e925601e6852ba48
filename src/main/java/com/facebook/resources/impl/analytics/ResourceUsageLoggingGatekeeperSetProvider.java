package com.facebook.resources.impl.analytics;

import com.facebook.gk.GatekeeperSetProvider;
import com.google.common.collect.ImmutableSet;

/**
 * The gatekeepers that the string resource usage logging reads: none in this build.
 */
public class ResourceUsageLoggingGatekeeperSetProvider implements GatekeeperSetProvider {
  public static ResourceUsageLoggingGatekeeperSetProvider getInstance() {
    return new ResourceUsageLoggingGatekeeperSetProvider();
  }

  @Override
  public ImmutableSet<String> getGatekeepers() {
    return ImmutableSet.of();
  }
}
