/*
 * Stand-in for Google Play services maps' model.CameraPosition (com.google.android.gms.maps),
 * which Maven Central does not serve. Written from this project's callers: where a map's camera
 * looks from.
 */
package com.google.android.gms.maps.model;

public final class CameraPosition {
  public final LatLng target;
  public final float zoom;
  public final float tilt;
  public final float bearing;

  public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
    this.target = target;
    this.zoom = zoom;
    this.tilt = tilt;
    this.bearing = bearing;
  }
}
