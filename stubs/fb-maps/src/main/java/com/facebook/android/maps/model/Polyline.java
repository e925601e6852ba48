/*
 * Stand-in for the Facebook maps engine's Polyline (com.facebook.android.maps.model), part of the
 * map renderer that is not rebuilt here: a line on the map. It keeps its points; nothing is drawn.
 */
package com.facebook.android.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class Polyline {
  private final Collection<Polyline> owner;
  private final List<LatLng> points;

  /** {@code owner} is the map's list of lines, which holds this one until remove(). */
  public Polyline(Collection<Polyline> owner, PolylineOptions options) {
    this.owner = owner;
    this.points = new ArrayList<LatLng>(options.getPoints());
  }

  public List<LatLng> getPoints() {
    return points;
  }

  public void remove() {
    owner.remove(this);
  }
}
