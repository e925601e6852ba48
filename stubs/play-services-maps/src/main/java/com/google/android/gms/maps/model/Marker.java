/*
 * Stand-in for Google Play services maps' model.Marker (com.google.android.gms.maps), which Maven
 * Central does not serve. Written from this project's callers: a marker that a GoogleMap keeps
 * until it is removed.
 */
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class Marker {
  private final Collection<Marker> owner;
  private final LatLng position;

  /** {@code owner} is the map's list of markers, which holds this one until remove(). */
  public Marker(Collection<Marker> owner, MarkerOptions options) {
    this.owner = owner;
    this.position = options.getPosition();
  }

  public void remove() {
    owner.remove(this);
  }
}
