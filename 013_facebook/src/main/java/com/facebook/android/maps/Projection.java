/*
 * Converts between latitude/longitude and Mercator world fractions in 0..1, and maps screen points
 * to LatLng through the map view's inverse matrix and center.
 */
package com.facebook.android.maps;

import com.facebook.android.maps.model.LatLng;

/**
 * Defines a Mercator projection.
 */
public final class Projection {

  MapView mapView;

  // reused buffer for mapping screen points
  private final float[] pointBuffer = new float[2];

  /**
   * Inverse of latitudeToY, e.g. y 0.5 gives latitude 0.
   */
  public static double yToLatitude(double y) {
    return 180 / Math.PI * (2 * Math.atan(Math.exp(Math.PI * (1 - 2 * y))) - Math.PI / 2);
  }

  public static float latitudeToY(double lat) {
    final double sinLat = Math.sin(Math.PI * lat / 180);
    // Latitude 0 gives 0.5, and northern latitudes give smaller y.
    return (float) (0.5 - Math.log((1 + sinLat) / (1 - sinLat)) / (4 * Math.PI));
  }

  public static double xToLongitude(double x) {
    return x * 360 - 180;
  }

  public static float longitudeToX(double lng) {
    // E.g. -180 gives 0, 0 gives 0.5 and 180 gives 1.
    return (float) (180 + lng) / 360;
  }

  /**
   * Converts a Coordinate from screen location to a LatLng latitude
   * longitude coordinate
   */
  LatLng screenToLatLng(float x, float y) {
    pointBuffer[0] = x;
    pointBuffer[1] = y;
    mapView.inverseMatrix.mapPoints(pointBuffer);

    // The pixel offset from the view center divided by worldSize becomes a fraction added to the
    // center fraction.
    double fractionX = mapView.xCenterFraction
        + ((pointBuffer[0] - mapView.centerX) / mapView.worldSize);
    double fractionY = mapView.yCenterFraction
        + ((pointBuffer[1] - mapView.centerY) / mapView.worldSize);
    double lat = Projection.yToLatitude(fractionY);
    double lng = Projection.xToLongitude(fractionX);
    return new LatLng(lat, lng);
  }

}
