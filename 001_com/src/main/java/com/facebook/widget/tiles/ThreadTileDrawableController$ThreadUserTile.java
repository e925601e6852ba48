package com.facebook.widget.tiles;

import com.facebook.imagepipeline.common.CloseableImage;
import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Per-tile state held by the controller. All three fields are null when the slot is empty or has
 * been cleared.
 */
class ThreadTileDrawableController$ThreadUserTile
{

  /**
   * Parameters for fetching the image tile. These are cached on the user tile to determine when
   * something changes and we need to load from scratch.
   */
  public FetchImageParams params;

  /** The current future for loading this tile, or null if nothing is loading. */
  public ListenableFuture future;

  /** The reference to the loaded image, or null if none is held. */
  public CloseableReference<CloseableImage> reference;
}
