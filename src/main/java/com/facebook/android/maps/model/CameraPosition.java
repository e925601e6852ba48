package com.facebook.android.maps.model;

/**
 * Where the map camera points: its center, zoom, tilt and bearing. Float.MIN_VALUE marks a zoom
 * or tilt that is not given.
 */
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
