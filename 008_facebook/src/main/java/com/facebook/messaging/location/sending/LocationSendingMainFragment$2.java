/*
 * Map listener that the main fragment passes to MapDisplayControllerProvider. A tap on the
 * my-location button selects the user's location. Each location update goes to
 * onUserLocationChanged, which selects the location automatically only while nothing is selected
 * yet.
 */
package com.facebook.messaging.location.sending;

import android.location.Location;

class LocationSendingMainFragment$2 implements MapDisplayController.MapDisplayListener {
    final LocationSendingMainFragment mainFragment;

    LocationSendingMainFragment$2(LocationSendingMainFragment locationSendingMainFragment) {
        this.mainFragment = locationSendingMainFragment;
    }

    @Override
    public final void onMyLocationButtonClick() {
        this.mainFragment.selectUserLocation();
    }

    @Override
    public final void onMyLocationChanged(Location location) {
        this.mainFragment.onUserLocationChanged(location);
    }
}
