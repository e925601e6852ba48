package com.facebook.maps.delegate;

import com.facebook.android.maps.model.CameraPosition;
import com.facebook.android.maps.model.LatLng;
import com.facebook.android.maps.model.LatLngBounds;
import com.facebook.android.maps.model.MarkerOptions;
import com.facebook.android.maps.model.PolylineOptions;

import javax.annotation.Nullable;

/**
 * Turns the map values of the Facebook map into those of the Google map, for delegates that
 * drive whichever of the two is shown. Null gives null.
 */
public final class MapUtils {

  private MapUtils() {
  }

  @Nullable
  public static com.google.android.gms.maps.model.LatLng toGoogleLatLng(@Nullable LatLng latLng) {
    return latLng == null
        ? null
        : new com.google.android.gms.maps.model.LatLng(latLng.latitude, latLng.longitude);
  }

  @Nullable
  public static com.google.android.gms.maps.model.LatLngBounds toGoogleLatLngBounds(
      @Nullable LatLngBounds bounds) {
    return bounds == null
        ? null
        : new com.google.android.gms.maps.model.LatLngBounds(
            toGoogleLatLng(bounds.southwest), toGoogleLatLng(bounds.northeast));
  }

  @Nullable
  public static com.google.android.gms.maps.model.CameraPosition toGoogleCameraPosition(
      @Nullable CameraPosition position) {
    return position == null
        ? null
        : new com.google.android.gms.maps.model.CameraPosition(
            toGoogleLatLng(position.target), position.zoom, position.tilt, position.bearing);
  }

  /** The Google marker takes the position; icon and alpha have no place in its options here. */
  @Nullable
  public static com.google.android.gms.maps.model.MarkerOptions toGoogleMarkerOptions(
      @Nullable MarkerOptions options) {
    return options == null
        ? null
        : new com.google.android.gms.maps.model.MarkerOptions()
            .position(toGoogleLatLng(options.getPosition()));
  }

  @Nullable
  public static com.google.android.gms.maps.model.PolylineOptions toGooglePolylineOptions(
      @Nullable PolylineOptions options) {
    if (options == null) {
      return null;
    }
    com.google.android.gms.maps.model.PolylineOptions googleOptions =
        new com.google.android.gms.maps.model.PolylineOptions();
    for (LatLng point : options.getPoints()) {
      googleOptions.add(toGoogleLatLng(point));
    }
    return googleOptions;
  }
}
