/*
 * Creates PlacesFeaturesGatekeeperSetProvider for the injector through its no-argument
 * constructor.
 */
package com.facebook.places.features;

import com.facebook.inject.AbstractProvider;

public final class PlacesFeaturesGatekeeperSetProviderAutoProvider extends AbstractProvider<PlacesFeaturesGatekeeperSetProvider> {

  @Override
  public PlacesFeaturesGatekeeperSetProvider get() {
    return new PlacesFeaturesGatekeeperSetProvider(
        );
  }

}
