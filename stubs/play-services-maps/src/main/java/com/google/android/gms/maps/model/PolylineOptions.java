/*
 * Stand-in for Google Play services maps' model.PolylineOptions (com.google.android.gms.maps),
 * which Maven Central does not serve. Written from this project's callers: the points of a line
 * that GoogleMap.addPolyline draws.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PolylineOptions {
  private final List<LatLng> points = new ArrayList<>();

  public PolylineOptions add(LatLng point) {
    points.add(point);
    return this;
  }

  public List<LatLng> getPoints() {
    return Collections.unmodifiableList(points);
  }
}
