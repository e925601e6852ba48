/*
 * Adapts Google Maps' location-change callback to MapDelegate's listener interface: MapDelegate
 * creates one when registering on a Google map, and each Location update is passed through exactly
 * as received.
 */
package com.facebook.maps.delegate;

import android.location.Location;

import com.google.android.gms.maps.GoogleMap;

class GoogleLocationChangeListener implements GoogleMap.OnMyLocationChangeListener {
    final MapDelegate outerDelegate;
    final MapDelegate$OnMyLocationChangeListener listener;

    GoogleLocationChangeListener(MapDelegate mapDelegate, MapDelegate$OnMyLocationChangeListener listener) {
        outerDelegate = mapDelegate;
        this.listener = listener;
    }

    @Override
    public final void onMyLocationChange(Location location) {
        this.listener.onMyLocationChange(location);
    }
}
