/*
 * Stand-in for the Facebook maps engine's PolylineOptions (com.facebook.android.maps.model): the
 * points a line on the map goes through, in order.
 */
package com.facebook.android.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PolylineOptions {
  private final List<LatLng> points = new ArrayList<LatLng>();

  public PolylineOptions add(LatLng point) {
    points.add(point);
    return this;
  }

  public List<LatLng> getPoints() {
    return Collections.unmodifiableList(points);
  }
}
