/*
 * Stand-in for Google Play services maps' GoogleMap (com.google.android.gms.maps), which Maven
 * Central does not serve. Written from this project's callers. Nothing is drawn and no location
 * is sought: the map keeps its camera, markers, lines, settings and listeners.
 */
package com.google.android.gms.maps;

import android.location.Location;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

  public interface OnMyLocationChangeListener {
    void onMyLocationChange(Location location);
  }

  public interface OnMyLocationButtonClickListener {
    /** True if the listener handled the click, so the map does not move to the location. */
    boolean onMyLocationButtonClick();
  }

  public interface CancelableCallback {
    void onFinish();

    void onCancel();
  }

  private final UiSettings uiSettings = new UiSettings();
  private final List<Marker> markers = new ArrayList<>();
  private final List<Polyline> polylines = new ArrayList<>();
  private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2.0f, 0, 0);
  private boolean myLocationEnabled;
  private OnMyLocationChangeListener myLocationChangeListener;
  private OnMyLocationButtonClickListener myLocationButtonClickListener;

  GoogleMap() {
  }

  public Marker addMarker(MarkerOptions options) {
    Marker marker = new Marker(markers, options);
    markers.add(marker);
    return marker;
  }

  public Polyline addPolyline(PolylineOptions options) {
    Polyline polyline = new Polyline(options);
    polylines.add(polyline);
    return polyline;
  }

  /** Removes every marker and line. */
  public void clear() {
    markers.clear();
    polylines.clear();
  }

  public void setMyLocationEnabled(boolean enabled) {
    myLocationEnabled = enabled;
  }

  public UiSettings getUiSettings() {
    return uiSettings;
  }

  public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
    myLocationChangeListener = listener;
  }

  public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
    myLocationButtonClickListener = listener;
  }

  public void moveCamera(CameraUpdate update) {
    cameraPosition = update.apply(cameraPosition);
  }

  public void animateCamera(CameraUpdate update) {
    animateCamera(update, 0, null);
  }

  /** Nothing is drawn, so the camera is where the animation ends at once. */
  public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
    moveCamera(update);
    if (callback != null) {
      callback.onFinish();
    }
  }
}
