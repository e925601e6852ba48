/*
 * Supplies the gatekeeper framework, through GatekeeperSetProvider, with the names in
 * PlacesFeatures.getGatekeeperNames; it keeps no state.
 */
package com.facebook.places.features;

import com.facebook.gk.GatekeeperSetProvider;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

public class PlacesFeaturesGatekeeperSetProvider implements GatekeeperSetProvider {
  @Inject
  public PlacesFeaturesGatekeeperSetProvider() {
  }

  @Override
  public ImmutableSet<String> getGatekeepers() {
    return PlacesFeatures.getGatekeeperNames();
  }
}
