/*
 * Converts between latitude/longitude and world fractions with the spherical Mercator formulas, x
 * growing eastward from -180 and y growing southward from the top edge, and, through a MapView,
 * between those fractions and screen pixels. The static converters need no view; the instance
 * methods read mapView's center, size and inverse matrix, so mapView must be set first.
 */
package com.facebook.android.maps;

import com.facebook.android.maps.model.LatLng;

/**
 * Holds conversion methods for various coordinate systems.
 */
public final class Projection {
  public static double yToLatitude(double y) {
    return 180 / Math.PI * (Math.atan(Math.exp((1 - y * 2) * Math.PI)) * 2 - Math.PI / 2);
  }

  public static float latitudeToY(double latitude) {
    double x = Math.sin(Math.PI * latitude / 180);
    // Latitude 0 gives y = 0.5; northern latitudes approach 0 and southern ones approach 1.
    return (float) (0.5 - Math.log((1 + x) / (1 - x)) / (4 * Math.PI));
  }

  public static double xToLongitude(double x) {
    return (360 * x - 180);
  }

  public static float longitudeToX(double longitude) {
    // Longitude 0 gives 0.5 and longitude 90 gives 0.75.
    return (float) (180 + longitude) / 360;
  }

  MapView mapView;
  private final float[] tmpPoint = new float[2];

  //----------------------------------------------------------------------------

  public void worldToScreen(double xWorld, double yWorld, float[] out) {
    mapView.worldToScreen(xWorld, yWorld, out);
  }

  public void latLngToScreen(double latitude, double longitude, float[] out) {
    worldToScreen(longitudeToX(longitude), latitudeToY(latitude), out);
  }

  /**
   * Inverse of worldToScreen without its wrap: the point goes back through the inverse matrix, is
   * offset from centerFractionX/Y in world fractions, then converted, so points past the world
   * edge give longitudes beyond 180 either way.
   */
  LatLng screenToLatLng(float screenX, float screenY) {
    tmpPoint[0] = screenX;
    tmpPoint[1] = screenY;
    mapView.inverseMatrix.mapPoints(tmpPoint);

    double xFrac = mapView.centerFractionX +
        (tmpPoint[0] - mapView.centerX) / mapView.worldPixelSize;
    double yFrac = mapView.centerFractionY +
        (tmpPoint[1] - mapView.centerY) / mapView.worldPixelSize;
    return new LatLng(yToLatitude(yFrac), xToLongitude(xFrac));
  }

  public float getRotation() {
    return mapView.rotation;
  }
}
