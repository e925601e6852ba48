/*
 * Stand-in for the Facebook maps engine's FacadeTile (com.facebook.android.maps.model), part of the
 * map renderer that is not rebuilt here: the slot a tile overlay fills with the tile to draw at
 * one place, if it has it loaded.
 */
package com.facebook.android.maps.model;

import android.graphics.Canvas;
import android.graphics.Paint;

public class FacadeTile {
  public boolean loaded;
  public Tile tile;

  public void set(Tile tile) {
    this.tile = tile;
    this.loaded = tile != null && tile.getBitmap() != null;
  }

  public void draw(Canvas canvas, Paint paint, float left, float top) {
    if (loaded) {
      canvas.drawBitmap(tile.getBitmap(), left, top, paint);
    }
  }
}
