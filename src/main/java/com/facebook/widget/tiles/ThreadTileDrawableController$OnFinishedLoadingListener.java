package com.facebook.widget.tiles;

/**
 * Told when every picture of the tile has been fetched (or has none to fetch).
 */
public interface ThreadTileDrawableController$OnFinishedLoadingListener {
  void onFinishedLoading();
}
