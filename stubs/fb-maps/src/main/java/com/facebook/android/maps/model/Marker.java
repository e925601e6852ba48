/*
 * Stand-in for the Facebook maps engine's Marker (com.facebook.android.maps.model), part of the map
 * renderer that is not rebuilt here: a pin on the map. It keeps its position, image and alpha
 * (copied from its options), the screen point the map view last placed it at, and whether its info
 * window is open. Nothing is drawn.
 */
package com.facebook.android.maps.model;

import android.graphics.Canvas;

import com.facebook.android.maps.FacebookMap;
import com.facebook.android.maps.Projection;

public class Marker {
  /** Half the width and the height, in pixels, of the box around the point that a tap hits. */
  private static final float HIT_HALF_WIDTH = 24f;
  private static final float HIT_HEIGHT = 48f;

  private final FacebookMap map;
  private final int id;
  private final LatLng position;
  private final BitmapDescriptor icon;
  private final float alpha;
  public float x;
  public float y;
  public float rotation;
  private boolean infoWindowShown;

  public Marker(FacebookMap map, int id, MarkerOptions options) {
    this.map = map;
    this.id = id;
    this.position = options.getPosition();
    this.icon = options.getIcon();
    this.alpha = options.getAlpha();
  }

  public int getId() {
    return id;
  }

  public LatLng getPosition() {
    return position;
  }

  public BitmapDescriptor getIcon() {
    return icon;
  }

  public float getAlpha() {
    return alpha;
  }

  public double getXFraction() {
    return Projection.longitudeToX(position.longitude);
  }

  public double getYFraction() {
    return Projection.latitudeToY(position.latitude);
  }

  /**
   * 1 when the screen point falls on the pin (a box above its point, as a pin stands on it), 0
   * otherwise. The info window, which would hit at 2, is not drawn here.
   */
  public int hitTest(float screenX, float screenY) {
    boolean onPin = Math.abs(screenX - x) <= HIT_HALF_WIDTH && screenY <= y && y - screenY <= HIT_HEIGHT;
    return onPin ? 1 : 0;
  }

  public void showInfoWindow() {
    if (map.selectedMarker != null && map.selectedMarker != this) {
      map.selectedMarker.hideInfoWindow();
    }
    infoWindowShown = true;
    map.selectedMarker = this;
  }

  public void hideInfoWindow() {
    infoWindowShown = false;
    if (map.selectedMarker == this) {
      map.selectedMarker = null;
    }
  }

  public boolean isInfoWindowShown() {
    return infoWindowShown;
  }

  public void draw(Canvas canvas) {
  }
}
