package com.facebook.ui.images.base;

import android.graphics.Bitmap;

/**
 * Work done on a fetched image before it is shown. Its cache key goes into the image's cache key,
 * so each processing of the same uri is cached on its own.
 */
public abstract class UrlImageProcessor {

  /** The processed bitmap (may be {@code source} itself). */
  public abstract Bitmap process(Bitmap source);

  /** A short key naming this processing, appended to the image's cache key. */
  public abstract String getCacheKey();
}
