/*
 * Supplies the single gatekeeper name, the flexible sampling one, that analytics uploading depends
 * on, for the multibound GatekeeperSetProvider set.
 */
package com.facebook.analytics.config;

import com.facebook.gk.GatekeeperSetProvider;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

/**
 * The gatekeepers of analytics uploading.
 */
public class AnalyticsGatekeeperSetProvider implements GatekeeperSetProvider {

  @Inject
  public AnalyticsGatekeeperSetProvider() {
  }

  /**
   * Holds no state, so each call makes a new object that is interchangeable with any other.
   */
  public static AnalyticsGatekeeperSetProvider getInstance() {
    return new AnalyticsGatekeeperSetProvider();
  }

  @Override
  public ImmutableSet<String> getGatekeepers() {
    return ImmutableSet.of(AnalyticsConfigModule.FLEXIBLE_SAMPLING_GATEKEEPER);
  }
}
