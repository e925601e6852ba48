package com.facebook.places.common;

import com.facebook.location.ImmutableLocation;

/**
 * Told when the user moves the places map to another location.
 */
public interface PlacesMapFragment$MapListener {
  void onLocationChanged(ImmutableLocation location);
}
