/*
 * Shows a nearby place or a plain location on a map whose delegate arrives asynchronously, and
 * forwards the map's my-location events to a listener. The constructor requests the map; when it
 * is ready, initMapDelegate stores the delegate, wires the my-location change and button-click
 * callbacks to the listener, and enables my-location. Until then mapDelegate is null, so calls to
 * showNearbyPlace or showLocation are dropped rather than queued.
 */
package com.facebook.messaging.location.sending;

import android.location.Location;

import com.facebook.R;
import com.facebook.android.maps.model.BitmapDescriptorFactory;
import com.facebook.android.maps.model.LatLng;
import com.facebook.android.maps.model.MarkerOptions;
import com.facebook.inject.Assisted;
import com.facebook.maps.delegate.CameraUpdateFactoryDelegate;
import com.facebook.maps.delegate.MapDelegate;
import com.facebook.maps.delegate.MapDelegate$OnMyLocationButtonClickListener;
import com.facebook.maps.delegate.MapDelegate$OnMyLocationChangeListener;
import com.facebook.maps.delegate.OnMapReadyDelegateCallback;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Controls and updates the provided MapDisplay. It hides the map delegate async stuff from the
 * listener.
 */
public class MapDisplayController {
  public interface MapDisplayListener {
    void onMyLocationChanged(Location location);
    void onMyLocationButtonClick();
  }

  MapDisplayListener listener;
  private MapDisplay mapDisplay;
  /**
   * Null until onMapReady runs; every map operation checks it before use.
   */
  @Nullable
  private MapDelegate mapDelegate;

  @Inject
  public MapDisplayController(
      @Assisted MapDisplayListener listener,
      @Assisted MapDisplay mapDisplay) {
    this.listener = listener;
    this.mapDisplay = mapDisplay;
    mapDisplay.getMapAsync(new OnMapReadyDelegateCallback() {
      @Override
      public void onMapReady(MapDelegate delegate) {
        initMapDelegate(delegate);
      }
    });
  }

  private void initMapDelegate(MapDelegate mapDelegate) {
    this.mapDelegate = mapDelegate;
    this.mapDelegate.setOnMyLocationChangeListener(new MapDelegate$OnMyLocationChangeListener() {
      @Override
      public void onMyLocationChange(Location location) {
        listener.onMyLocationChanged(location);
      }
    });
    this.mapDelegate.setOnMyLocationButtonClickListener(
        new MapDelegate$OnMyLocationButtonClickListener() {
      @Override
      public boolean onMyLocationButtonClick() {
        listener.onMyLocationButtonClick();
        // Returns true to report the click to the map delegate as handled.
        return true;
      }
    });
    this.mapDelegate.enableMyLocation();
  }

  public final void showNearbyPlace(NearbyPlace place) {
    // Clearing first removes any earlier marker, so at most one pin is shown at a time.
    clearMap();
    addMarker(place.location);
    moveCamera(place.location);
  }

  public final void showLocation(Location location) {
    clearMap();
    // A raw location only moves the camera; no marker is added.
    moveCamera(new LatLng(location.getLatitude(), location.getLongitude()));
  }

  private void clearMap() {
    if (mapDelegate != null) {
      mapDelegate.clear();
    }
  }

  private void addMarker(LatLng location) {
    if (mapDelegate != null) {
      mapDelegate.addMarker(new MarkerOptions()
          .position(location)
          .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin))
          .alpha(1.0f));
    }
  }

  private void moveCamera(LatLng location) {
    if (mapDelegate != null) {
      // The determining text is hidden only once the map can actually animate, so it stays visible
      // while the map is loading.
      mapDisplay.hideDeterminingText();
      // 14 is the fixed zoom level used for every camera move.
      mapDelegate.animateCamera(CameraUpdateFactoryDelegate.newLatLngZoom(location, 14));
    }
  }
}
