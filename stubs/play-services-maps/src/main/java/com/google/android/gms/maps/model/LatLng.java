/*
 * Stand-in for Google Play services maps' model.LatLng (com.google.android.gms.maps), which Maven
 * Central does not serve. Written from this project's callers: a point in degrees.
 */
package com.google.android.gms.maps.model;

public final class LatLng {
  public final double latitude;
  public final double longitude;

  /** Latitude is clamped to [-90, 90]; longitude is wrapped into [-180, 180). */
  public LatLng(double latitude, double longitude) {
    this.latitude = Math.max(-90.0, Math.min(90.0, latitude));
    this.longitude = (-180.0 <= longitude && longitude < 180.0)
        ? longitude : ((longitude - 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
  }
}
