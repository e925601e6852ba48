/*
 * Builds a new gatekeeper set provider on each get(); it takes no dependencies from the injector.
 */
package com.facebook.lowdatamode.automatic.gk.features;

import com.facebook.inject.AbstractProvider;

public final class AutomaticLowDataModeGatekeeperSetProviderAutoProvider
    extends AbstractProvider<AutomaticLowDataModeGatekeeperSetProvider> {
  @Override
  public AutomaticLowDataModeGatekeeperSetProvider get() {
    return new AutomaticLowDataModeGatekeeperSetProvider();
  }
}
