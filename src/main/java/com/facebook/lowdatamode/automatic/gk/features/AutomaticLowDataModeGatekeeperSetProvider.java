/*
 * Names the single gatekeeper for automatic low data mode, which shares its name with the
 * automatic low data mode experiment; each call returns that one-element set.
 */
package com.facebook.lowdatamode.automatic.gk.features;

import com.facebook.gk.GatekeeperSetProvider;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

/**
 * The automatic low data mode's gatekeeper, the one AutomaticLDMGkModule reads.
 */
public class AutomaticLowDataModeGatekeeperSetProvider implements GatekeeperSetProvider {
  @Inject
  public AutomaticLowDataModeGatekeeperSetProvider() {
  }

  @Override
  public ImmutableSet<String> getGatekeepers() {
    return ImmutableSet.of("fb4a_automatic_low_data_mode");
  }
}
