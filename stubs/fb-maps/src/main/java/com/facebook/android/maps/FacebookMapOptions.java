/*
 * Stand-in for the Facebook maps engine's FacebookMapOptions (com.facebook.android.maps): what a
 * map view starts with. Every gesture and control is on, and no camera is given, so the map starts
 * at its own default place.
 */
package com.facebook.android.maps;

import com.facebook.android.maps.model.CameraPosition;

public final class FacebookMapOptions {
  private boolean compassEnabled = true;
  private boolean rotateGesturesEnabled = true;
  private boolean scrollGesturesEnabled = true;
  private boolean tiltGesturesEnabled = true;
  private boolean zoomControlsEnabled = true;
  private boolean zoomGesturesEnabled = true;
  private CameraPosition camera;

  public boolean getCompassEnabled() {
    return compassEnabled;
  }

  public boolean getRotateGesturesEnabled() {
    return rotateGesturesEnabled;
  }

  public boolean getScrollGesturesEnabled() {
    return scrollGesturesEnabled;
  }

  public boolean getTiltGesturesEnabled() {
    return tiltGesturesEnabled;
  }

  public boolean getZoomControlsEnabled() {
    return zoomControlsEnabled;
  }

  public boolean getZoomGesturesEnabled() {
    return zoomGesturesEnabled;
  }

  public CameraPosition getCamera() {
    return camera;
  }
}
