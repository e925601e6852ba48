package com.facebook.analytics.module;

import com.facebook.gk.BooleanGatekeeperProvider;

/**
 * Whether the periodic device status is reported, not while its gatekeeper is unset.
 */
public class IsPeriodicDeviceStatusEnabledProvider extends BooleanGatekeeperProvider {
  public IsPeriodicDeviceStatusEnabledProvider() {
    super(AnalyticsGatekeeperSetProvider.PERIODIC_DEVICE_STATUS, false);
  }
}
