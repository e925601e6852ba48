package com.facebook.widget.tiles;

import com.facebook.imagepipeline.common.CloseableBitmap;
import com.facebook.imagepipeline.common.CloseableImage;
import com.facebook.imagepipeline.common.CloseableReference;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;

/**
 * Handles the fetch result for a single tile index of the controller.
 */
class ThreadTileDrawableController$1 implements FutureCallback<CloseableReference<CloseableImage>>
{

		private final ThreadTileDrawableController controller;
		private final int index;
		private final ListenableFuture future;

		ThreadTileDrawableController$1(ThreadTileDrawableController controller, int index,
		    ListenableFuture future) {
		  this.controller = controller;
		  this.index = index;
		  this.future = future;
		}

		@Override
		public void onSuccess(CloseableReference<CloseableImage> result) {
		  ThreadTileDrawableController$ThreadUserTile tile = controller.tiles[index];
		  // A result that was queued while clearTile emptied or reloaded the slot is stale: it is
		  // closed and the slot is left to its current fetch.
		  if (tile.future != future) {
		    result.close();
		    return;
		  }
		  // Marks the slot as no longer loading before the all-loaded check below.
		  tile.future = null;
		  CloseableImage image = result.get();
		  if (image instanceof CloseableBitmap) {
		    // The slot keeps the reference open while its bitmap is drawn, and clearTile closes it
		    // later. Results that are not bitmaps are closed at once.
		    tile.reference = result;
		    controller.tileDrawable.setTileBitmap(index, ((CloseableBitmap) image).getBitmap());
		  } else {
		    result.close();
		  }
		  controller.notifyIfAllLoaded();
		}

		@Override
		public void onFailure(Throwable t) {
		  // A cancel comes from clearTile, which has already emptied or reloaded the slot.
		  if (t instanceof CancellationException) {
		    return;
		  }
		  ThreadTileDrawableController$ThreadUserTile tile = controller.tiles[index];
		  // So has a failure that was queued while clearTile emptied or reloaded the slot.
		  if (tile.future != future) {
		    return;
		  }
		  // Marks the slot as no longer loading so the all-loaded check can complete.
		  tile.future = null;
		  controller.notifyIfAllLoaded();
		}
}
