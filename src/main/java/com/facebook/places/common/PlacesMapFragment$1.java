package com.facebook.places.common;

import android.location.Location;

import com.facebook.location.ImmutableLocation;
import com.facebook.maps.MapFragment$Listener;

/**
 * Follows the map's centre: it becomes the fragment's location, and the map listener is told.
 */
class PlacesMapFragment$1 implements MapFragment$Listener {
  final PlacesMapFragment fragment;

  PlacesMapFragment$1(PlacesMapFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCenterChanged(Location center) {
    fragment.location = ImmutableLocation.of(center);
    if (PlacesMapFragment.mapListener != null) {
      PlacesMapFragment.mapListener.onLocationChanged(fragment.location);
    }
  }
}
