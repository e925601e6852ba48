package com.facebook.location;

/**
 * Distances between fixes.
 */
public class LocationUtils {
  private LocationUtils() {
  }

  /** The distance between the two fixes, in meters. */
  public static float getDistance(ImmutableLocation a, ImmutableLocation b) {
    float[] results = new float[1];
    android.location.Location.distanceBetween(
        a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude(), results);
    return results[0];
  }

  /**
   * The distance between the two fixes measured in their combined accuracy: above 1, they are
   * further apart than their uncertainty explains.
   */
  public static float getRelativeDistance(ImmutableLocation a, ImmutableLocation b) {
    float uncertainty = a.getAccuracy().or(0f) + b.getAccuracy().or(0f);
    float distance = getDistance(a, b);
    if (uncertainty == 0f) {
      return distance == 0f ? 0f : Float.POSITIVE_INFINITY;
    }
    return distance / uncertainty;
  }
}
