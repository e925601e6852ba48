package com.facebook.widget.images;

import android.graphics.drawable.Drawable;

import com.facebook.inject.Assisted;
import com.google.common.util.concurrent.ListenableFuture;

import javax.inject.Inject;

/**
 * A wrapper around a DelayedDrawable which transitions to the fetched drawable
 * when ready. Neither are actually started by this class.
 */
@Deprecated
public class DrawableFetch {
  private final DelayedDrawable delayedDrawable;
  private final ListenableFuture<Drawable> imageFuture;

  @Inject
  public DrawableFetch(DelayedDrawableProvider delayedDrawableProvider,
      @Assisted Drawable frescoDrawable,
      @Assisted ListenableFuture<Drawable> imageFuture,
      @Assisted DrawableFetchRequest params) {
    // The delayed drawable subscribes to the future when constructed, so completion swaps the
    // image even if getDrawableForDisplay is never called.
    this.imageFuture = imageFuture;
    // Width is passed in the width position and height in the height position.
    this.delayedDrawable = delayedDrawableProvider.create(frescoDrawable, this.imageFuture,
        params.getWidth(), params.getHeight());
  }

  /**
   * If the fetch is complete, resets the transitioning drawable.
   * In both cases, the {@linkplain DelayedDrawable} is returned.
   */
  public Drawable getDrawableForDisplay() {
    // Before loading nothing is reset. After loading, a current AutoFadeDrawable is reset each
    // time the drawable is handed out.
    if (delayedDrawable.isLoaded()) {
      Drawable current = delayedDrawable.getCurrent();
      if (current instanceof AutoFadeDrawable) {
        ((AutoFadeDrawable) current).reset();
      }
    }
    return delayedDrawable;
  }

  public ListenableFuture<Drawable> getFuture() {
    return this.imageFuture;
  }
}
