/*
 * Stand-in for the Facebook maps engine's TileProvider (com.facebook.android.maps.model), part of
 * the map renderer that is not rebuilt here: gives the tile at a place and zoom level, or null
 * while it has none. PLACEHOLDER is the plain square drawn where a tile is missing.
 */
package com.facebook.android.maps.model;

import android.graphics.Bitmap;

public interface TileProvider {

  Tile PLACEHOLDER = new Tile(0, 0, 0, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));

  Tile getTile(int x, int y, int zoom);
}
