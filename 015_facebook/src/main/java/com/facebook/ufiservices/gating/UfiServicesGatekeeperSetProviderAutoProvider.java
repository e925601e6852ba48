/*
 * Supplies the gatekeeper set provider to the injection framework and makes a new instance on each
 * provide call.
 */
package com.facebook.ufiservices.gating;

import com.facebook.inject.AbstractProvider;

public final class UfiServicesGatekeeperSetProviderAutoProvider extends AbstractProvider<UfiServicesGatekeeperSetProvider> {
  @Override
  public UfiServicesGatekeeperSetProvider provide() {
      return new UfiServicesGatekeeperSetProvider();
  }
}
