/*
 * Adapts the Google map's my-location-button callback to MapDelegate's listener interface:
 * MapDelegate creates one per registration, and each click is forwarded with the listener's
 * boolean returned to the map unchanged.
 */
package com.facebook.maps.delegate;

import com.google.android.gms.maps.GoogleMap;

class GoogleLocationButtonClickListener implements GoogleMap.OnMyLocationButtonClickListener {
    final MapDelegate outerDelegate;
    final MapDelegate$OnMyLocationButtonClickListener listener;

    GoogleLocationButtonClickListener(MapDelegate mapDelegate, MapDelegate$OnMyLocationButtonClickListener listener) {
        outerDelegate = mapDelegate;
        this.listener = listener;
    }

    @Override
    public final boolean onMyLocationButtonClick() {
        return this.listener.onMyLocationButtonClick();
    }
}
