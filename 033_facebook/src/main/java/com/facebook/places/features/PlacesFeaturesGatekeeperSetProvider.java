/*
 * Supplies the set of gatekeeper names that PlacesFeatures publishes through getGatekeeperNames.
 * The provider holds no state, and getInstance passes the injector to create, which ignores it and
 * returns a new object on every call.
 */
package com.facebook.places.features;

import com.facebook.gk.GatekeeperSetProvider;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

public class PlacesFeaturesGatekeeperSetProvider implements GatekeeperSetProvider {
    private static PlacesFeaturesGatekeeperSetProvider create(InjectorLike injector) {
        return new PlacesFeaturesGatekeeperSetProvider();
    }

    @Inject
    public PlacesFeaturesGatekeeperSetProvider() {
    }

    @Override
    public ImmutableSet<String> getGatekeepers() {
        return PlacesFeatures.getGatekeeperNames();
    }

    public static PlacesFeaturesGatekeeperSetProvider getInstance(InjectorLike injector) {
        return create(injector);
    }
}
