/*
 * Stand-in for the Facebook maps engine's MyLocationDrawable (com.facebook.android.maps.internal),
 * part of the map renderer that is not rebuilt here: the user's position on the map. It keeps the
 * location and point the map view gives it and whether it is running; it draws nothing.
 */
package com.facebook.android.maps.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.location.Location;

public class MyLocationDrawable extends MapDrawable {

  public Location location;
  private boolean running;

  public MyLocationDrawable(Context context, InvalidateListener invalidateListener) {
    super(invalidateListener);
  }

  public void start() {
    running = true;
    invalidate();
  }

  public void stop() {
    running = false;
  }

  public boolean isRunning() {
    return running;
  }

  @Override
  public void draw(Canvas canvas) {
  }
}
