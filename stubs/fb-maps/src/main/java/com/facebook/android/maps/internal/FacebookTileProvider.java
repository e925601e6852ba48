/*
 * Stand-in for the Facebook maps engine's FacebookTileProvider (com.facebook.android.maps.internal),
 * the map's base layer, which fetches map images from Facebook's tile servers. No tile server is
 * here, so it has no tiles to give: the map view draws its placeholder in their place.
 */
package com.facebook.android.maps.internal;

import com.facebook.android.maps.model.Tile;
import com.facebook.android.maps.model.TileProvider;

public class FacebookTileProvider implements TileProvider {

  private static final int TILE_SIZE = 256;

  /** The screen density would pick the tile images' resolution; with no images it changes nothing. */
  public FacebookTileProvider(int densityDpi) {
  }

  public int getTileSize() {
    return TILE_SIZE;
  }

  @Override
  public Tile getTile(int x, int y, int zoom) {
    return null;
  }
}
