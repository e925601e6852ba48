package com.facebook.analytics.module;

import com.facebook.gk.BooleanGatekeeperProvider;

/**
 * Whether flexible sampling is on, off while its gatekeeper is unset.
 */
public class IsFlexibleSamplingEnabledProvider extends BooleanGatekeeperProvider {
  public IsFlexibleSamplingEnabledProvider() {
    super(AnalyticsGatekeeperSetProvider.FLEXIBLE_SAMPLING, false);
  }
}
