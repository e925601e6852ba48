/*
 * Stand-in for Google Play services maps' model.MarkerOptions (com.google.android.gms.maps), which
 * Maven Central does not serve. Written from this project's callers: what GoogleMap.addMarker
 * makes a marker from.
 */
package com.google.android.gms.maps.model;

public final class MarkerOptions {
  private LatLng position;

  public MarkerOptions position(LatLng position) {
    this.position = position;
    return this;
  }

  public LatLng getPosition() {
    return position;
  }
}
