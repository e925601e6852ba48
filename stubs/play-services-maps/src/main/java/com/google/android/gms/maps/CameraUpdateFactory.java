/*
 * Stand-in for Google Play services maps' CameraUpdateFactory (com.google.android.gms.maps), which
 * Maven Central does not serve. Written from this project's callers. No map is drawn, so there is
 * no projection: updates that fit bounds centre on them and keep the zoom, and updates by screen
 * pixels (scrollBy, zoomBy at a point) move nothing but what needs no pixels.
 */
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

  private CameraUpdateFactory() {
  }

  public static CameraUpdate newCameraPosition(final CameraPosition position) {
    return new CameraUpdate() {
      @Override
      CameraPosition apply(CameraPosition current) {
        return position;
      }
    };
  }

  public static CameraUpdate newLatLng(final LatLng latLng) {
    return new CameraUpdate() {
      @Override
      CameraPosition apply(CameraPosition current) {
        return new CameraPosition(latLng, current.zoom, current.tilt, current.bearing);
      }
    };
  }

  public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
    return new CameraUpdate() {
      @Override
      CameraPosition apply(CameraPosition current) {
        return new CameraPosition(latLng, zoom, current.tilt, current.bearing);
      }
    };
  }

  public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
    return newLatLng(bounds.getCenter());
  }

  public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height,
      int padding) {
    return newLatLng(bounds.getCenter());
  }

  public static CameraUpdate scrollBy(float xPixel, float yPixel) {
    return zoomBy(0);
  }

  public static CameraUpdate zoomIn() {
    return zoomBy(1);
  }

  public static CameraUpdate zoomOut() {
    return zoomBy(-1);
  }

  public static CameraUpdate zoomTo(final float zoom) {
    return new CameraUpdate() {
      @Override
      CameraPosition apply(CameraPosition current) {
        return new CameraPosition(current.target, zoom, current.tilt, current.bearing);
      }
    };
  }

  public static CameraUpdate zoomBy(final float amount) {
    return new CameraUpdate() {
      @Override
      CameraPosition apply(CameraPosition current) {
        return new CameraPosition(current.target, current.zoom + amount, current.tilt,
            current.bearing);
      }
    };
  }

  public static CameraUpdate zoomBy(float amount, Point focus) {
    return zoomBy(amount);
  }
}
