/*
 * Builds CameraUpdate objects, each setting only the fields that one kind of camera move needs: a
 * target with zoom and tilt, bounds with padding, a pixel scroll, or a relative zoom around an
 * optional focus point.
 */
package com.facebook.android.maps;

import android.graphics.Point;

import com.facebook.android.maps.model.CameraPosition;
import com.facebook.android.maps.model.LatLng;
import com.facebook.android.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

  public static CameraUpdate fromCameraPosition(CameraPosition p) {
    CameraUpdate update = new CameraUpdate();
    update.latLng = p.target;
    // Float.MIN_VALUE marks zoom or tilt as unset in the position, so those fields are left
    // untouched.
    if (p.zoom != Float.MIN_VALUE) update.zoom = p.zoom;
    if (p.tilt != Float.MIN_VALUE) update.tilt = p.tilt;
    return update;
  }

  public static CameraUpdate newLatLng(LatLng center) {
    CameraUpdate update = new CameraUpdate();
    update.latLng = center;
    return update;
  }

  public static CameraUpdate newLatLngZoom(LatLng center, float zoom) {
    CameraUpdate update = new CameraUpdate();
    update.latLng = center;
    update.zoom = zoom;
    return update;
  }

  public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
    // Width and height of 0 are passed through; only the padding comes from the caller.
    return newLatLngBoundsWithPadding(bounds, 0, 0, padding);
  }

  public static CameraUpdate newLatLngBoundsWithPadding(
      LatLngBounds bounds, int width, int height, int padding) {
    CameraUpdate update = new CameraUpdate();
    update.bounds = bounds;
    update.width = width;
    update.height = height;
    update.padding = padding;
    return update;
  }

  public static CameraUpdate scrollBy(float dx, float dy) {
    CameraUpdate update = new CameraUpdate();
    update.xPixel = dx;
    update.yPixel = dy;
    return update;
  }

  public static CameraUpdate zoomBy(float amount) {
    return zoomByAt(amount, null);
  }

  public static CameraUpdate zoomIn() {
    // Zoom in and zoom out are relative steps of plus or minus one through zoomDelta, not absolute
    // levels.
    return zoomByAt(1f, null);
  }

  public static CameraUpdate zoomOut() {
    return zoomByAt(-1f, null);
  }

  public static CameraUpdate zoomByAt(float amount, Point point) {
    CameraUpdate update = new CameraUpdate();
    update.zoomDelta = amount;
    // Without a point the focus fields are not set, so the update carries only the delta.
    if (point != null) {
      update.focusX = point.x;
      update.focusY = point.y;
    }
    return update;
  }

  public static CameraUpdate setZoom(float zoom) {
    CameraUpdate update = new CameraUpdate();
    update.zoom = zoom;
    return update;
  }

  public static CameraUpdate zeroTilt() {
    CameraUpdate update = new CameraUpdate();
    update.tilt = 0.0f;
    return update;
  }
}
