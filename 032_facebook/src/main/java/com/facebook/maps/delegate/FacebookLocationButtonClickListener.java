/*
 * Adapts the Facebook map's my-location-button callback to MapDelegate's listener interface:
 * MapDelegate creates one per registration, and each click is forwarded with the listener's
 * boolean handed back to the map unchanged.
 */
package com.facebook.maps.delegate;

import com.facebook.android.maps.FacebookMap;

class FacebookLocationButtonClickListener implements FacebookMap.OnMyLocationButtonClickListener {
    final MapDelegate outerDelegate;
    final MapDelegate$OnMyLocationButtonClickListener listener;

    FacebookLocationButtonClickListener(MapDelegate mapDelegate, MapDelegate$OnMyLocationButtonClickListener listener) {
        outerDelegate = mapDelegate;
        this.listener = listener;
    }

    @Override
    public final boolean onMyLocationButtonClick() {
        return this.listener.onMyLocationButtonClick();
    }
}
