package com.facebook.widget.tiles;

import com.facebook.ui.images.fetch.FetchImageParams;

import javax.annotation.Nullable;

/**
 * What the tile of a thread shows: up to three pictures of its members and a badge.
 */
public interface ThreadTileViewData {
  TileBadge getBadge();

  /** The number of pictures, 0 to 3. */
  int getTileCount();

  /** The picture at this index, fetched at the given size; null when there is none. */
  @Nullable
  FetchImageParams getImageParams(int index, int width, int height);
}
