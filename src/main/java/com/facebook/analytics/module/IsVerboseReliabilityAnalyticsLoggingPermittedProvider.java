package com.facebook.analytics.module;

import com.facebook.gk.BooleanGatekeeperProvider;

/**
 * Whether verbose reliability logging is permitted, not while its gatekeeper is unset.
 */
public class IsVerboseReliabilityAnalyticsLoggingPermittedProvider extends BooleanGatekeeperProvider {
  public IsVerboseReliabilityAnalyticsLoggingPermittedProvider() {
    super(AnalyticsGatekeeperSetProvider.VERBOSE_RELIABILITY_LOGGING, false);
  }
}
