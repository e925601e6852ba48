package com.facebook.android.maps;

/**
 * What a {@link StaticMapView} shows: the point at its centre and the zoom level.
 */
public class StaticMapView$StaticMapOptions {
  private boolean hasCenter;
  private double centerLatitude;
  private double centerLongitude;
  private int zoom;

  /** Forgets the centre and the zoom. */
  public StaticMapView$StaticMapOptions reset() {
    hasCenter = false;
    centerLatitude = 0;
    centerLongitude = 0;
    zoom = 0;
    return this;
  }

  public StaticMapView$StaticMapOptions setCenter(double latitude, double longitude) {
    this.hasCenter = true;
    this.centerLatitude = latitude;
    this.centerLongitude = longitude;
    return this;
  }

  public StaticMapView$StaticMapOptions setZoom(int zoom) {
    this.zoom = zoom;
    return this;
  }

  public boolean hasCenter() {
    return hasCenter;
  }

  public double getCenterLatitude() {
    return centerLatitude;
  }

  public double getCenterLongitude() {
    return centerLongitude;
  }

  public int getZoom() {
    return zoom;
  }
}
