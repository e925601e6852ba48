/*
 * Gives the injector a new LowDataModeGatekeeperSetProvider on every get(); its constructor needs
 * no dependencies, so none are looked up.
 */
package com.facebook.lowdatamode.interfaces.features;

import com.facebook.inject.AbstractProvider;

public final class LowDataModeGatekeeperSetProviderAutoProvider extends AbstractProvider<LowDataModeGatekeeperSetProvider> {
  @Override
  public LowDataModeGatekeeperSetProvider get() {
    return new LowDataModeGatekeeperSetProvider();
  }
}
