/*
 * Declares the single gatekeeper name, fbandroid_optional_analytics, for the optional periodic
 * analytics, returned as a one-element immutable set.
 */
package com.facebook.analytics.periodicreporters;

import com.facebook.gk.GatekeeperSetProvider;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

/**
 * The gatekeeper of the optional periodic analytics.
 */
public class OptionalAnalyticsGateKeeperSetProvider implements GatekeeperSetProvider {

  public static final String OPTIONAL_ANALYTICS = "fbandroid_optional_analytics";

  @Inject
  public OptionalAnalyticsGateKeeperSetProvider() {
  }

  @Override
  public ImmutableSet<String> getGatekeepers() {
    return ImmutableSet.of(OPTIONAL_ANALYTICS);
  }
}
