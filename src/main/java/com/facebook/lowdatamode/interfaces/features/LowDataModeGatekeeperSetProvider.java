package com.facebook.lowdatamode.interfaces.features;

import com.facebook.gk.GatekeeperSetProvider;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

/**
 * The gatekeepers that low data mode reads, so they are fetched with the others.
 */
public class LowDataModeGatekeeperSetProvider implements GatekeeperSetProvider {
  @Inject
  public LowDataModeGatekeeperSetProvider() {
  }

  @Override
  public ImmutableSet<String> getGatekeepers() {
    return ImmutableSet.of("fb4a_low_data_mode");
  }
}
