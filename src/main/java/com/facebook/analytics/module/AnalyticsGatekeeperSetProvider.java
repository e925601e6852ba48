/*
 * Returns the five gatekeeper names that the analytics code reads, as one immutable set. Three of
 * the constants are also the keys that the boolean providers of this package pass to
 * BooleanGatekeeperProvider, so a constant's text decides which flag both this set and its
 * provider refer to.
 */
package com.facebook.analytics.module;

import com.facebook.gk.GatekeeperSetProvider;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

/**
 * The gatekeepers that the analytics client reads.
 */
public class AnalyticsGatekeeperSetProvider implements GatekeeperSetProvider {

  public static final String FLEXIBLE_SAMPLING = "android_analytics_flexible_sampling";
  public static final String PERIODIC_DEVICE_STATUS = "android_periodic_device_status";
  public static final String VERBOSE_RELIABILITY_LOGGING =
      "android_verbose_reliability_analytics_logging";
  public static final String NETWORK_LOGGING = "android_log_network_requests";
  public static final String GOOGLE_STATIC_MAP_LOGGING = "android_google_static_map_logging";

  @Inject
  public AnalyticsGatekeeperSetProvider() {
  }

  @Override
  public ImmutableSet<String> getGatekeepers() {
    // A new constant is part of the returned set only if it is also listed here.
    return ImmutableSet.of(
        FLEXIBLE_SAMPLING,
        PERIODIC_DEVICE_STATUS,
        VERBOSE_RELIABILITY_LOGGING,
        NETWORK_LOGGING,
        GOOGLE_STATIC_MAP_LOGGING);
  }
}
