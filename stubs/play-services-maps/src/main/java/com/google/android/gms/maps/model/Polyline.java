/*
 * Stand-in for Google Play services maps' model.Polyline (com.google.android.gms.maps), which
 * Maven Central does not serve. Written from this project's callers: a line that a GoogleMap
 * keeps until it is cleared.
 */
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polyline {
  private final List<LatLng> points;

  public Polyline(PolylineOptions options) {
    this.points = options.getPoints();
  }
}
