/*
 * Stand-in for the Facebook maps engine's Tile (com.facebook.android.maps.model), part of the map
 * renderer that is not rebuilt here: one square map image at a place and zoom level, with the
 * alpha it is faded in at.
 */
package com.facebook.android.maps.model;

import android.graphics.Bitmap;

public class Tile {
  public final int x;
  public final int y;
  public final int zoom;
  public int alpha;
  private final Bitmap bitmap;

  public Tile(int x, int y, int zoom, Bitmap bitmap) {
    this.x = x;
    this.y = y;
    this.zoom = zoom;
    this.bitmap = bitmap;
  }

  public Bitmap getBitmap() {
    return bitmap;
  }
}
