/*
 * Stand-in for the Facebook maps engine's TileOverlay (com.facebook.android.maps.model), part of
 * the map renderer that is not rebuilt here: one layer of tiles, asked of its provider and kept
 * until the layer is destroyed.
 */
package com.facebook.android.maps.model;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class TileOverlay {

  public interface Listener {
    void onTileLoaded(Tile tile);
  }

  private final TileOverlayOptions options;
  private final Map<Long, Tile> tiles = new HashMap<Long, Tile>();

  public TileOverlay(int index, Context context, TileOverlayOptions options) {
    this.options = options;
  }

  public boolean isFadeInEnabled() {
    return options.getFadeIn();
  }

  /**
   * Told that the map draws another zoom level or place. Tiles are kept by place and level, so
   * there is nothing to work out again.
   */
  public static void invalidateZoomLevel(int zoomLevel) {
  }

  /** Puts the tile at x, y, zoom into the facade, asking the provider once for it. */
  public void loadTile(int x, int y, int zoom, FacadeTile facade, Listener listener) {
    long key = ((long) zoom << 56) | ((long) x << 28) | y;
    Tile tile = tiles.get(key);
    if (tile == null && options.getTileProvider() != null && options.isVisible()) {
      tile = options.getTileProvider().getTile(x, y, zoom);
      if (tile != null) {
        tiles.put(key, tile);
        if (listener != null) {
          listener.onTileLoaded(tile);
        }
      }
    }
    facade.set(tile);
  }

  public void destroy() {
    tiles.clear();
  }
}
