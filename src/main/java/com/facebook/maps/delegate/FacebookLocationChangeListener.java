package com.facebook.maps.delegate;

import android.location.Location;

import com.facebook.android.maps.FacebookMap;

/**
 * Adapts Facebook map location callbacks to the engine-neutral listener, as
 * {@link GoogleLocationChangeListener} does for the Google map.
 */
class FacebookLocationChangeListener implements FacebookMap.OnMyLocationChangeListener {
  final MapDelegate outerDelegate;
  final MapDelegate$OnMyLocationChangeListener listener;

  FacebookLocationChangeListener(
      MapDelegate mapDelegate, MapDelegate$OnMyLocationChangeListener listener) {
    outerDelegate = mapDelegate;
    this.listener = listener;
  }

  @Override
  public final void onMyLocationChange(Location location) {
    this.listener.onMyLocationChange(location);
  }
}
