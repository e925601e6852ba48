/*
 * Stand-in for the Facebook maps engine's TileOverlayOptions (com.facebook.android.maps.model):
 * what a tile layer is made with.
 */
package com.facebook.android.maps.model;

public class TileOverlayOptions {
  private TileProvider tileProvider;
  private boolean fadeIn = true;
  private boolean visible = true;
  private int tileSize = 256;

  public TileOverlayOptions tileProvider(TileProvider tileProvider) {
    this.tileProvider = tileProvider;
    return this;
  }

  public TileOverlayOptions fadeIn(boolean fadeIn) {
    this.fadeIn = fadeIn;
    return this;
  }

  public TileOverlayOptions visible(boolean visible) {
    this.visible = visible;
    return this;
  }

  public TileOverlayOptions tileSize(int tileSize) {
    this.tileSize = tileSize;
    return this;
  }

  public TileProvider getTileProvider() {
    return tileProvider;
  }

  public boolean getFadeIn() {
    return fadeIn;
  }

  public boolean isVisible() {
    return visible;
  }

  public int getTileSize() {
    return tileSize;
  }
}
