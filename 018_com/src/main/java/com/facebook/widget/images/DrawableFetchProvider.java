/*
 * Creates DrawableFetch objects, getting their DelayedDrawableProvider from this provider and
 * passing the caller's arguments through unchanged.
 */
package com.facebook.widget.images;

import android.graphics.drawable.Drawable;

import com.facebook.inject.AbstractAssistedProvider;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * An assisted provider for DrawableFetch instances.
 */
public class DrawableFetchProvider extends AbstractAssistedProvider<DrawableFetch> {
  public DrawableFetch create(
      Drawable placeholderAndErrorDrawable,
      ListenableFuture<Drawable> imageFuture,
      DrawableFetchRequest params) {
    // This one drawable becomes the DelayedDrawable placeholder, and the request supplies its
    // width and height.
    return new DrawableFetch(
        getInstance(DelayedDrawableProvider.class),
        placeholderAndErrorDrawable,
        imageFuture,
        params
    );
  }
}
