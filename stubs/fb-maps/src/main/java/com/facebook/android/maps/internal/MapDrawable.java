/*
 * Stand-in for the Facebook maps engine's MapDrawable (com.facebook.android.maps.internal), part of
 * the map renderer that is not rebuilt here: something the map view draws at a screen point. It
 * keeps its point and tells its listener when it wants to be drawn again.
 */
package com.facebook.android.maps.internal;

import android.graphics.Canvas;

public abstract class MapDrawable {

  public interface InvalidateListener {
    void onInvalidate(MapDrawable caller);
  }

  public float x;
  public float y;
  protected final InvalidateListener invalidateListener;

  protected MapDrawable(InvalidateListener invalidateListener) {
    this.invalidateListener = invalidateListener;
  }

  public void invalidate() {
    if (invalidateListener != null) {
      invalidateListener.onInvalidate(this);
    }
  }

  public abstract void draw(Canvas canvas);
}
