/*
 * Stand-in for the Facebook maps engine's MarkerOptions (com.facebook.android.maps.model): where a
 * marker goes and how it looks. A marker copies them when it is added, so one options object can
 * be moved and added again.
 */
package com.facebook.android.maps.model;

public final class MarkerOptions {
  private LatLng position;
  private BitmapDescriptor icon;
  private float alpha = 1.0f;

  public MarkerOptions position(LatLng position) {
    this.position = position;
    return this;
  }

  public MarkerOptions icon(BitmapDescriptor icon) {
    this.icon = icon;
    return this;
  }

  public MarkerOptions alpha(float alpha) {
    this.alpha = alpha;
    return this;
  }

  public LatLng getPosition() {
    return position;
  }

  public BitmapDescriptor getIcon() {
    return icon;
  }

  public float getAlpha() {
    return alpha;
  }
}
