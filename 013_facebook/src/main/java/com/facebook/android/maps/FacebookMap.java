/*
 * Holds the state behind one MapView: its tile layers, markers, polylines, location tracking and
 * listeners, and it drives every camera move. The constructor adds the base tile layer first,
 * registers a connectivity receiver and a location listener that both redraw the view, then
 * applies any options. animateCamera turns a CameraUpdate into a clamped zoom and a world-fraction
 * center. It either applies them at once or runs up to three animators whose callbacks on this
 * object move the view, and then finish the callback and notify camera listeners. The host must
 * call onPause/onResume for location tracking and onDestroy to release overlays and the receiver.
 */
package com.facebook.android.maps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.util.SparseArray;
import android.view.View;

import com.facebook.android.maps.internal.FacebookTileProvider;
import com.facebook.android.maps.internal.MyLocationDrawable;
import com.facebook.android.maps.internal.MyLocationHelper;
import com.facebook.android.maps.internal.ValueAnimator;
import com.facebook.android.maps.internal.ValueAnimator.AnimatorListener;
import com.facebook.android.maps.internal.ValueAnimator.AnimatorUpdateListener;
import com.facebook.android.maps.internal.analytics.AnalyticsEvent;
import com.facebook.android.maps.model.CameraPosition;
import com.facebook.android.maps.model.LatLng;
import com.facebook.android.maps.model.LatLngBounds;
import com.facebook.android.maps.model.Marker;
import com.facebook.android.maps.model.MarkerOptions;
import com.facebook.android.maps.model.Polyline;
import com.facebook.android.maps.model.PolylineOptions;
import com.facebook.android.maps.model.TileOverlay;
import com.facebook.android.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a map. The class is used to localize the map, change what is displayed on it,
 * react to the user's actions, and change the view of the map. A FacebookMap is obtained from
 * the MapView.
 */
public final class FacebookMap implements AnimatorListener, AnimatorUpdateListener {

  final MapView mapView;
  private final Context context;
  /**
   * Screen-to-LatLng conversion reads this map view, so it is wired in the constructor before any
   * click can be handled.
   */
  private final Projection projection = new Projection();
  private final UiSettings uiSettings = new UiSettings();
  private final FacebookTileProvider tileProvider;
  private final int tileSize;
  private final int minZoom;
  private final int maxZoom;
  private final SharedPreferences preferences;

  private BroadcastReceiver connectivityReceiver;

  private MyLocationHelper myLocationHelper;
  MyLocationDrawable myLocationDrawable;

  /**
   * One animator per axis; a non-null field means that axis is still animating, and
   * onAnimationEnd/onAnimationCancel set it back to null.
   */
  private ValueAnimator lngAnimator, latAnimator, zoomAnimator;
  /**
   * Callback of the animation in progress, finished only when all three animator fields are null
   * again.
   */
  private CancelableCallback cancelableCallback;
  /**
   * Screen point the zoom animation scales around, set by animateCamera and read in
   * onAnimationUpdate.
   */
  private float pivotX, pivotY;

  private int mapMode = 0;

  /**
   * Ids only grow and SparseArray keeps keys sorted, so the last entry is the newest marker, which
   * handleMapClick tests first.
   */
  final SparseArray<Marker> markers = new SparseArray<Marker>();
  private int nextMarkerId;
  /**
   * On a click that misses every marker, handleMapClick hides this marker's info window; clear()
   * resets it.
   */
  public Marker selectedMarker;
  final List<Polyline> polylines = new ArrayList<Polyline>();
  /**
   * Each overlay gets the list size as its id, so the base layer added in the constructor has id
   * 0.
   */
  protected final List<TileOverlay> tileOverlays = new ArrayList<TileOverlay>(10);

  OnMyLocationChangeListener onMyLocationChangeListener;
  private OnCameraChangeListener onCameraChangeListener;
  private OnMapClickListener onMapClickListener;
  OnMapLoadedCallback onMapLoadedCallback;
  private OnMapLongClickListener onMapLongClickListener;
  private InfoWindowAdapter infoWindowAdapter;
  OnMarkerClickListener onMarkerClickListener;
  OnMyLocationButtonClickListener onMyLocationButtonClickListener;

  protected FacebookMap(MapView mapView, FacebookMapOptions options) {
    this.mapView = mapView;
    context = mapView.getContext().getApplicationContext();
    MapsInitializer.initialize(context);

    projection.mapView = mapView;

    // create the base tile provider
    final int densityDpi = mapView.getContext().getResources()
        .getDisplayMetrics().densityDpi;
    // The base tile size comes from the provider and later feeds the bounds-to-zoom formula and
    // the Y clamp in animateCamera.
    tileProvider = new FacebookTileProvider(densityDpi);
    tileSize = tileProvider.getTileSize();
    // Every camera move clamps its zoom into this 2..19 range.
    minZoom = 2;
    maxZoom = 19;

    // Always draw the base layer first
    addTileOverlay(new TileOverlayOptions().tileProvider(tileProvider)
        .fadeIn(false).visible(true).tileSize(tileSize));

    connectivityReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        // A null intent counts as connected, so only an explicit no-connectivity broadcast skips
        // the redraw.
        boolean noConnection = intent != null
            && intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
        if (!noConnection) {
          FacebookMap.this.mapView.invalidate();
        }
      }
    };

    // Registered on the application context; onDestroy must unregister it, or the receiver stays
    // registered after the map is gone.
    context.registerReceiver(connectivityReceiver,
        new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

    this.myLocationHelper = new MyLocationHelper(context);

    // Redraws so the location marker moves, then forwards to the user listener, which is read at
    // each call and so may be set later.
    myLocationHelper.setOnMyLocationChangeListener(new OnMyLocationChangeListener() {
      @Override
      public void onMyLocationChange(Location loc) {
        FacebookMap.this.mapView.invalidate();

        if (onMyLocationChangeListener != null) {
          onMyLocationChangeListener.onMyLocationChange(loc);
        }

      }
    });

    preferences = PreferenceManager
        .getDefaultSharedPreferences(context);

    // With null options the UiSettings defaults and the initial camera stay unchanged.
    if (options != null) {
      uiSettings.setCompassEnabled(options.getCompassEnabled());
      uiSettings.setRotateGesturesEnabled(options.getRotateGesturesEnabled());
      uiSettings.setScrollGesturesEnabled(options.getScrollGesturesEnabled());
      uiSettings.setTiltGesturesEnabled(options.getTiltGesturesEnabled());
      uiSettings.setZoomControlsEnabled(options.getZoomControlsEnabled());
      uiSettings.setZoomGesturesEnabled(options.getZoomGesturesEnabled());
      if (options.getCamera() != null) {
        moveCamera(CameraUpdateFactory.fromCameraPosition(options.getCamera()));
      }
    }
  }

  public MapView getMapView() {
    return mapView;
  }

  public final TileOverlay addTileOverlay(TileOverlayOptions tileOverlayOptions) {
    // The id is the current list size, so ids match list positions as long as nothing is removed.
    TileOverlay overlay = new TileOverlay(tileOverlays.size(), context, tileOverlayOptions);
    tileOverlays.add(overlay);
    return overlay;
  }

  /**
   * Cancels running animations, derives a target zoom and center from whichever fields of the
   * update are set, and then either applies them at once or animates each changed axis separately.
   */
  public final void animateCamera(CameraUpdate update, int durationInMs,
      CancelableCallback callback) {
    // make sure any running animation is canceled
    if (lngAnimator != null) {
      lngAnimator.cancel();
      lngAnimator = null;
    }
    if (latAnimator != null) {
      latAnimator.cancel();
      latAnimator = null;
    }
    if (zoomAnimator != null) {
      zoomAnimator.cancel();
      zoomAnimator = null;
    }

    // calculate the target zoom level and the target center point.
    float zoom = mapView.getZoom();
    pivotX = mapView.centerX;
    pivotY = mapView.centerY;

    // Only one zoom source is used, in this priority: absolute zoom, zoom delta, focus point,
    // bounds; a field equal to -2.1474836E09F counts as not given.
    if (update.zoom != -2.1474836E09F) {
      zoom = update.zoom;
    } else if (update.zoomDelta != -2.1474836E09F) {
      zoom += update.zoomDelta;
    } else if (update.focusX != -2.1474836E09F
        || update.focusY != -2.1474836E09F) {
      // A focus point only moves the zoom pivot; the zoom itself stays at the current level.
      pivotX = update.focusX;
      pivotY = update.focusY;
    } else if (update.bounds != null) {
      LatLngBounds bounds = update.bounds;
      int widthInPixels;
      if (update.width > 0) {
        widthInPixels = update.width;
      } else {
        widthInPixels = mapView.viewWidth;
      }
      int heightInPixels;
      if (update.height > 0) {
        heightInPixels = update.height;
      } else {
        heightInPixels = mapView.viewHeight;
      }
      // Only both dimensions being zero is rejected; a single zero dimension continues and can
      // give a zoom of negative infinity, which the clamp below raises to minZoom.
      if (widthInPixels == 0 && heightInPixels == 0) {
        throw new IllegalStateException(
            "Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0. "
                + "Most likely, layout has not yet occured for the map view.  Either wait until "
                + "layout has occurred or use newLatLngBounds(LatLngBounds, int, int, int) which "
                + "allows you to specify the map's dimensions.");
      }
      // Padding applies to both sides, so 50 px becomes 100 px per axis.
      int padding = update.padding * 2;
      // make sure the desired box fits on the screen with the desired padding size
      int mapWidth = mapView.viewWidth > 0 ? mapView.viewWidth : widthInPixels;
      int mapHeight = mapView.viewHeight > 0 ? mapView.viewHeight : heightInPixels;
      // Shrinks the box to fit the view, e.g. width 1000, view 800, padding 100 gives 700.
      if (widthInPixels + padding > mapWidth) {
        widthInPixels = mapWidth - padding;
      }
      if (heightInPixels + padding > mapHeight) {
        heightInPixels = mapHeight - padding;
      }
      // Bounds extent as a fraction of the world width, since longitudeToX maps the full range
      // onto 0..1.
      final float xWidth = Math
          .abs(Projection.longitudeToX(bounds.southwest.longitude)
              - Projection.longitudeToX(bounds.northeast.longitude));
      final float yWidth = Math
          .abs(Projection.latitudeToY(bounds.northeast.latitude) - Projection
              .latitudeToY(bounds.southwest.latitude));
      // Zoom is the power of two at which the extent fills the box, e.g. 512 px / 0.25 / 256 = 8
      // gives log2(8) = 3.
      final float x = (float) (Math.log(widthInPixels / xWidth / tileSize) / MapView.LOG2);
      final float y = (float) (Math.log(heightInPixels / yWidth / tileSize) / MapView.LOG2);
      zoom = Math.min(x, y);
    }

    // E.g. a computed 25 becomes 19 and 1.2 becomes 2.
    zoom = Math.max(minZoom, Math.min(maxZoom, zoom));
    final float zoomStart = mapView.getZoom();

    // calculate the center point
    final double cX0 = mapView.mapCenterX;
    // Centers are world fractions in 0..1, as produced by the Projection conversions.
    final double cY0 = mapView.mapCenterY;
    double cX1 = mapView.mapCenterX;
    double cY1 = mapView.mapCenterY;
    if (update.latLng != null) {
      final LatLng latLng = update.latLng;
      cX1 = Projection.longitudeToX(latLng.longitude);
      cY1 = Projection.latitudeToY(latLng.latitude);
    } else if (update.bounds != null) {
      final LatLng latLng = update.bounds.getCenter();
      cX1 = Projection.longitudeToX(latLng.longitude);
      cY1 = Projection.latitudeToY(latLng.latitude);
    } else if (update.xPixel != -2.1474836E09F
        || update.yPixel != -2.1474836E09F) {
      // Dividing a pixel shift by worldSize turns it into a world fraction, so it can be added to
      // the current center.
      final float xPixelShift = update.xPixel != -2.1474836E09F ? update.xPixel
          / mapView.worldSize
          : 0;
      final float yPixelShift = update.yPixel != -2.1474836E09F ? update.yPixel
          / mapView.worldSize
          : 0;
      cX1 += xPixelShift;
      cY1 += yPixelShift;
    }
    cX1 = mapView.wrapFraction(cX1);
    // The world height for the Y clamp uses the integer part of the new zoom, e.g. zoom 3.7 with
    // 256 px tiles gives 256 * 8 = 2048.
    cY1 = mapView.clampCenterY(cY1, tileSize * (1 << (int) zoom));

    // if durationInMs is <=0, directly apply the change.
    if (durationInMs <= 0) {
      // The immediate path also notifies camera listeners at once, because no animator will reach
      // onAnimationEnd.
      mapView.zoomTo(zoom, pivotX, pivotY, false);
      mapView.setCenter(cX1, cY1);

      mapView.invalidate();

      notifyCameraChanged();
    } else {
      // Stored before any animator starts, so the end and cancel handlers can find it.
      cancelableCallback = callback;
      // animate differences in zoom and center
      if (zoom != zoomStart) {
        zoomAnimator = ValueAnimator
            .ofFloat(mapView.getZoom(), zoom);
        zoomAnimator.addListener(this);
        zoomAnimator.addUpdateListener(this);
        zoomAnimator.setDuration(durationInMs);
      }
      if (cX1 != cX0) {
        // take the shorter way around the world
        double cXDelta = cX1 - cX0;
        // E.g. from 0.9 to 0.1 the delta is -0.8, so the target becomes 1.1 and the camera crosses
        // the date line instead of sweeping back across the world.
        if (cXDelta > 0.5)
          cX1 -= 1;
        else if (cXDelta < -0.5)
          cX1 += 1;

        lngAnimator = ValueAnimator.ofFloat((float) cX0, (float) cX1);
        lngAnimator.addListener(this);
        lngAnimator.addUpdateListener(this);
        lngAnimator.setDuration(durationInMs);
      }
      if (cY1 != cY0) {
        latAnimator = ValueAnimator.ofFloat((float) cY0, (float) cY1);
        latAnimator.addListener(this);
        latAnimator.addUpdateListener(this);
        latAnimator.setDuration(durationInMs);
      }

      if (lngAnimator != null) {
        lngAnimator.start();
      }
      if (latAnimator != null) {
        latAnimator.start();
      }
      if (zoomAnimator != null) {
        zoomAnimator.start();
      }
    }
    // When nothing was animated (immediate move, or a target equal to the current camera) the
    // callback is finished here; in the unchanged case no camera-change event fires.
    if (lngAnimator == null && latAnimator == null && zoomAnimator == null && callback != null) {
      cancelableCallback = null;
      callback.onFinish();
    }
  }

  public final void cancelAnimations() {
    if (lngAnimator != null)
      lngAnimator.cancel();
    if (latAnimator != null)
      latAnimator.cancel();
    if (zoomAnimator != null)
      zoomAnimator.cancel();
  }

  public final CameraPosition getCameraPosition() {
    // Tilt is always reported as 0, and the bearing is taken from the view's rotation.
    return new CameraPosition(new LatLng(
        Projection.yToLatitude(mapView.mapCenterY),
        Projection.xToLongitude(mapView.mapCenterX)),
        mapView.getZoom(), 0, mapView.mapRotation);
  }

  public final float getMaxZoom() {
    return maxZoom;
  }

  public final float getMinZoom() {
    return minZoom;
  }

  public final int getTileSize() {
    return tileSize;
  }

  /**
   * @return The current location of the device as reported by the my-location helper.
   */
  public final Location getMyLocation() {
    return myLocationHelper.getMyLocation();
  }

  public final UiSettings getUiSettings() {
    return uiSettings;
  }

  public final boolean isMyLocationEnabled() {
    return myLocationHelper.isEnabled();
  }

  public final Marker addMarker(MarkerOptions options) {
    // Ids start at 0 and keep growing, even after clear().
    Marker marker = new Marker(this, nextMarkerId++, options);
    markers.put(marker.getId(), marker);
    mapView.invalidate();
    return marker;
  }

  public final Polyline addPolyline(PolylineOptions options) {
    // The polyline receives the shared list it belongs to.
    Polyline polyline = new Polyline(polylines, options);
    polylines.add(polyline);
    mapView.invalidate();
    return polyline;
  }

  /** Removes every marker and line; the tile layers stay. */
  public final void clear() {
    selectedMarker = null;
    markers.clear();
    polylines.clear();
    mapView.invalidate();
  }

  /** Kept in the preference that onResume reads, and applied at once. */
  public final void setMyLocationEnabled(boolean enabled) {
    // apply() updates the in-memory value at once, so the onResume call below already reads the
    // new setting.
    preferences.edit().putBoolean("MyLocationEnabled", enabled).apply();
    if (enabled) {
      onResume();
    } else {
      // Disabling goes through onPause, so it also flushes pending analytics events.
      onPause();
    }
  }

  public final void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
    this.onMyLocationChangeListener = listener;
  }

  public final void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
    this.onMyLocationButtonClickListener = listener;
  }

  /**
   * Moves the map according to the update without an animation
   */
  public final void moveCamera(CameraUpdate camUp) {
    // A zero duration takes the immediate path in animateCamera, and a null callback means nothing
    // is notified besides camera listeners.
    animateCamera(camUp, 0, null);
  }

  public final InfoWindowAdapter getInfoWindowAdapter() {
    return infoWindowAdapter;
  }

  /**
   * Sets a callback for the camera change event.
   *
   * @param listener The callback that is run on camera change.
   */
  public final void setOnCameraChangeListener(OnCameraChangeListener listener) {
    this.onCameraChangeListener = listener;
  }

  /**
   * Sets a callback for the map rendered event.
   * 
   * @param onMapLoadedCallback The callback that is run when the map is rendered.
   */
  public void setOnMapLoadedCallback(OnMapLoadedCallback onMapLoadedCallback) {
    this.onMapLoadedCallback = onMapLoadedCallback;

    // If tiles are already ready the callback fires now; otherwise it stays stored for
    // notifyMapLoaded.
    if (mapView.allTilesReady) {
      notifyMapLoaded();
    }
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator) {
    // Each animator sets one axis and keeps the other from the current center, so concurrent lng,
    // lat and zoom animations combine.
    if (animator == lngAnimator) {
      mapView.setCenter(lngAnimator.getAnimatedValue(), mapView.mapCenterY);
      mapView.invalidate();
    } else if (animator == latAnimator) {
      mapView.setCenter(mapView.mapCenterX, latAnimator.getAnimatedValue());
      mapView.invalidate();
    } else if (animator == zoomAnimator) {
      mapView.zoomTo(animator.getAnimatedValue(), pivotX, pivotY,
          false);
      mapView.invalidate();
    }
  }

  @Override
  public void onAnimationStart(ValueAnimator animator) {
    // ignore
  }

  @Override
  public void onAnimationEnd(ValueAnimator animator) {
    // reset the animation object
    if (animator == lngAnimator) {
      lngAnimator = null;
    } else if (animator == latAnimator) {
      latAnimator = null;
    } else if (animator == zoomAnimator) {
      zoomAnimator = null;
    }
    // Detached so a finished animator cannot call back into this map again.
    animator.removeAllListeners();

    // Only the last animator to end finishes the callback; the field is cleared before onFinish,
    // so an animateCamera call made inside onFinish keeps its own callback.
    if (lngAnimator == null &&
        latAnimator == null &&
        zoomAnimator == null) {
      if (cancelableCallback != null) {
        CancelableCallback callback = cancelableCallback;
        cancelableCallback = null;
        callback.onFinish();
      }
      notifyCameraChanged();
    }

  }

  @Override
  public void onAnimationCancel(ValueAnimator animator) {
    if (animator == lngAnimator) {
      lngAnimator = null;
    } else if (animator == latAnimator) {
      latAnimator = null;
    } else if (animator == zoomAnimator) {
      zoomAnimator = null;
    }

    // check that all events have completed when canceling
    if (lngAnimator == null &&
        latAnimator == null &&
        zoomAnimator == null && cancelableCallback != null) {
      cancelableCallback.onCancel();
    }
  }

  @Override
  public void onAnimationRepeat(ValueAnimator animation) {}

  void onPause() {

    // Turns tracking off without touching the saved preference, so onResume can restore it.
    myLocationHelper.setEnabled(false);

    if (myLocationDrawable != null) {
      myLocationDrawable.stop();
    }

    AnalyticsEvent.flush();
  }

  void onResume() {

    // If my-location was enabled in the saved preferences, listen for location updates
    if (preferences.getBoolean("MyLocationEnabled", false)
        && !myLocationHelper.isEnabled()) {
      myLocationHelper.setEnabled(true);

      if (myLocationDrawable == null) {
        myLocationDrawable = new MyLocationDrawable(
            context, mapView);
      }

      myLocationDrawable.start();
    }
  }

  void onDestroy() {
    // destroy all tile overlays
    int size = tileOverlays.size();
    // Includes the base layer at index 0.
    for (int i = 0; i < size; i++) {
      tileOverlays.get(i).destroy();
    }

    context.unregisterReceiver(connectivityReceiver);
  }

  void notifyMapLoaded() {
    if (onMapLoadedCallback != null) {
      // The callback fires only once, because it is cleared after it runs.
      onMapLoadedCallback.onMapLoaded();
      onMapLoadedCallback = null;
    }
  }

  void notifyCameraChanged() {
    if (onCameraChangeListener != null) {
      onCameraChangeListener.onCameraChange(getCameraPosition());
    }
  }

  void handleMapClick(float clickX, float clickY) {
    Marker clickedMarker = null;
    int clickEvent = 0;
    // keep the marker with the highest hit level, topmost first
    for (int i = markers.size() - 1; i >= 0; i--) {
      Marker marker = markers.valueAt(i);
      int markerEvent = marker.hitTest(clickX, clickY);
      if (markerEvent > clickEvent) {
        clickedMarker = marker;
        clickEvent = markerEvent;
      }

      // a hit of level 2 ends the search
      if (clickEvent == 2) {
        break;
      }
    }
    // execute the callbacks
    if (clickEvent >= 1) {
      // by default, we want to animate to the center, and inform the callback
      boolean handled = false;
      if (onMarkerClickListener != null) {
        handled = onMarkerClickListener.onMarkerClick(clickedMarker);
      }
      // Unless the listener consumed the click, the info window opens and the camera centers on
      // the marker over 500 ms.
      if (!handled) {
        clickedMarker.showInfoWindow();

        animateCamera(
            CameraUpdateFactory.newLatLng(clickedMarker.getPosition()),
            500, null);
      }
    } else {
      // A miss hides the info window but leaves selectedMarker set.
      if (selectedMarker != null) {
        selectedMarker.hideInfoWindow();
      }
      if (onMapClickListener != null) {
        onMapClickListener.onMapClick(projection.screenToLatLng(clickX, clickY));
      }
    }
  }

  void handleMapLongClick(float clickX, float clickY) {
    if (onMapLongClickListener != null) {
      onMapLongClickListener.onMapLongClick(projection.screenToLatLng(clickX, clickY));
    }
  }

  public static interface CancelableCallback {
    /** Called when the camera animation has been canceled. */
    public void onCancel();

    /** Called when the camera change has finished. */
    public void onFinish();
  }

  public static interface InfoWindowAdapter {
    public View getInfoWindow(Marker marker);
  }

  public static interface OnMapClickListener {
    /** Called when the map has been clicked outside of a marker. */
    public void onMapClick(LatLng position);
  }

  public static interface OnCameraChangeListener {
    /**
     * Called after the camera change has finished.
     * 
     * @param it The callback parameter is new camera position
     */
    public void onCameraChange(CameraPosition it);
  }

  public static interface OnMapLoadedCallback {
    /** Called when the map is rendered. */
    public void onMapLoaded();
  }

  public static interface OnMapLongClickListener {
    /** Called when the map has been long-clicked. */
    public void onMapLongClick(LatLng position);
  }

  public static interface OnMarkerClickListener {
    /**
     * Called when the marker is clicked. The callback can manipulate the execution of the event
     * further.
     *
     * @param marker The marker that was clicked.
     * @return True if the click is handled; false to show the info window and move the camera
     *         to the marker.
     */
    public boolean onMarkerClick(Marker marker);
  }

  public static interface OnMyLocationChangeListener {
    public void onMyLocationChange(Location location);
  }

  public static interface OnMyLocationButtonClickListener {
    /**
     * @return True if the click is handled; false to let the map center on the user's location.
     */
    public boolean onMyLocationButtonClick();
  }

}
