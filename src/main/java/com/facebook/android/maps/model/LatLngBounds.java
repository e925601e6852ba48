package com.facebook.android.maps.model;

/**
 * A box on the map between a south-west and a north-east corner.
 */
public final class LatLngBounds {
  public final LatLng southwest;
  public final LatLng northeast;

  public LatLngBounds(LatLng southwest, LatLng northeast) {
    this.southwest = southwest;
    this.northeast = northeast;
  }

  public static Builder builder() {
    return new Builder();
  }

  public LatLng getCenter() {
    double latitude = (southwest.latitude + northeast.latitude) / 2;
    double west = southwest.longitude;
    double east = northeast.longitude;
    // A box that crosses the 180th meridian has its west edge east of its east edge.
    if (west > east) {
      east += 360;
    }
    double longitude = (west + east) / 2;
    if (longitude > 180) {
      longitude -= 360;
    }
    return new LatLng(latitude, longitude);
  }

  /**
   * Grows a box to hold every point included.
   */
  public static final class Builder {
    private double south = Double.POSITIVE_INFINITY;
    private double north = Double.NEGATIVE_INFINITY;
    private double west = Double.POSITIVE_INFINITY;
    private double east = Double.NEGATIVE_INFINITY;

    public Builder include(LatLng point) {
      south = Math.min(south, point.latitude);
      north = Math.max(north, point.latitude);
      west = Math.min(west, point.longitude);
      east = Math.max(east, point.longitude);
      return this;
    }

    public LatLngBounds build() {
      if (south > north) {
        throw new IllegalStateException("no points included");
      }
      return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
    }
  }
}
