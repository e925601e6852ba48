/*
 * Stand-in for Google Play services maps' model.LatLngBounds (com.google.android.gms.maps), which
 * Maven Central does not serve. Written from this project's callers: a box of points that a
 * camera update can fit.
 */
package com.google.android.gms.maps.model;

public final class LatLngBounds {
  public final LatLng southwest;
  public final LatLng northeast;

  public LatLngBounds(LatLng southwest, LatLng northeast) {
    this.southwest = southwest;
    this.northeast = northeast;
  }

  public LatLng getCenter() {
    double lat = (southwest.latitude + northeast.latitude) / 2;
    double lng = southwest.longitude <= northeast.longitude
        ? (southwest.longitude + northeast.longitude) / 2
        : (southwest.longitude + northeast.longitude + 360.0) / 2;
    return new LatLng(lat, lng);
  }
}
