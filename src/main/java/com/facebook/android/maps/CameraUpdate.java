package com.facebook.android.maps;

import com.facebook.android.maps.model.LatLng;
import com.facebook.android.maps.model.LatLngBounds;

/**
 * A camera move, made by CameraUpdateFactory and carried out by FacebookMap.animateCamera.
 * Each float field left at UNSET is not part of the move; a null center or bounds likewise.
 */
public final class CameraUpdate {
  static final float UNSET = (float) Integer.MIN_VALUE;

  LatLng latLng;
  LatLngBounds bounds;
  int width;
  int height;
  int padding;
  float zoom = UNSET;
  float zoomDelta = UNSET;
  float tilt = UNSET;
  float focusX = UNSET;
  float focusY = UNSET;
  float xPixel = UNSET;
  float yPixel = UNSET;

  CameraUpdate() {
  }
}
