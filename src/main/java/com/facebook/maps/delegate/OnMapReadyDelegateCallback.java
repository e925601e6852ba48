package com.facebook.maps.delegate;

/**
 * Told the map of a {@link MapViewDelegate} once it is ready, whichever engine draws it.
 */
public interface OnMapReadyDelegateCallback {
  void onMapReady(MapDelegate mapDelegate);
}
