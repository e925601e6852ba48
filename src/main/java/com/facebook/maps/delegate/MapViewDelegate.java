/*
 * Hosts one map view, Google's or Facebook's, chosen by the selector in onCreate, and hands
 * callers a MapDelegate that wraps its map. Callbacks passed to getMapAsync before the map is
 * ready wait in a list that deliverMap empties; later callbacks are answered at once. The owner
 * must set the selector before onCreate and pass on lifecycle calls. Resume, destroy and low
 * memory reach only the Google view; pause and saved state reach whichever view exists.
 */
package com.facebook.maps.delegate;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.android.maps.MapView;
import com.facebook.maps.FbMapLibrarySelector;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Holds the map view of the engine that its {@link FbMapLibrarySelector} picks, made in
 * {@link #onCreate}; the owner passes on its lifecycle. The map is handed out as a
 * {@link MapDelegate} once ready, to callbacks given before or after.
 */
public class MapViewDelegate extends FrameLayout {
  @Nullable private FbMapLibrarySelector mapLibrarySelector;
  @Nullable private MapView facebookMapView;
  @Nullable private com.google.android.gms.maps.MapView googleMapView;
  @Nullable private MapDelegate mapDelegate;
  private final List<OnMapReadyDelegateCallback> waitingCallbacks =
      new ArrayList<OnMapReadyDelegateCallback>();

  public MapViewDelegate(Context context) {
    super(context);
  }

  public MapViewDelegate(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MapViewDelegate(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void setMapLibrarySelector(FbMapLibrarySelector mapLibrarySelector) {
    this.mapLibrarySelector = mapLibrarySelector;
  }

  public void getMapAsync(OnMapReadyDelegateCallback callback) {
    if (mapDelegate != null) {
      callback.onMapReady(mapDelegate);
    } else {
      waitingCallbacks.add(callback);
    }
  }

  public void onCreate(@Nullable Bundle savedInstanceState) {
    // With no selector set, or when it declines Google, the Facebook map is built.
    if (mapLibrarySelector != null && mapLibrarySelector.useGoogleMaps()) {
      googleMapView = new com.google.android.gms.maps.MapView(getContext());
      addView(googleMapView, new LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      // The Google map arrives later, so waiting callbacks stay queued until this onMapReady hands
      // it over.
      googleMapView.getMapAsync(new OnMapReadyCallback() {
        @Override
        public void onMapReady(GoogleMap map) {
          deliverMap(new MapDelegate(map));
        }
      });
      googleMapView.onCreate(savedInstanceState);
    } else {
      facebookMapView = new MapView(getContext());
      addView(facebookMapView, new LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      facebookMapView.restoreState(savedInstanceState);
      // The Facebook map is there at once, so callbacks already waiting are answered inside
      // onCreate.
      deliverMap(new MapDelegate(facebookMapView.getMap()));
    }
  }

  void deliverMap(MapDelegate mapDelegate) {
    this.mapDelegate = mapDelegate;
    // The list is copied and cleared before any callback runs, so each waiting callback is told
    // once and the list stays empty even if a callback throws.
    List<OnMapReadyDelegateCallback> callbacks =
        new ArrayList<OnMapReadyDelegateCallback>(waitingCallbacks);
    waitingCallbacks.clear();
    for (OnMapReadyDelegateCallback callback : callbacks) {
      callback.onMapReady(mapDelegate);
    }
  }

  public void onResume() {
    if (googleMapView != null) {
      googleMapView.onResume();
    }
  }

  public void onPause() {
    if (googleMapView != null) {
      googleMapView.onPause();
    } else if (facebookMapView != null) {
      facebookMapView.onPause();
    }
  }

  public void onDestroy() {
    if (googleMapView != null) {
      googleMapView.onDestroy();
    }
  }

  /**
   * The state saved here comes back through the bundle passed to onCreate, which goes to whichever
   * view that call builds.
   */
  public void onSaveInstanceState(Bundle outState) {
    if (googleMapView != null) {
      googleMapView.onSaveInstanceState(outState);
    } else if (facebookMapView != null) {
      facebookMapView.saveState(outState);
    }
  }

  public void onLowMemory() {
    if (googleMapView != null) {
      googleMapView.onLowMemory();
    }
  }
}
