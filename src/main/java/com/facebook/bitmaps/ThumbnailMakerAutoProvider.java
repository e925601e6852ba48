/*
 * Injector provider whose get returns ThumbnailMaker.getInstance, passing itself as the injector.
 */
package com.facebook.bitmaps;

import com.facebook.inject.AbstractProvider;

public final class ThumbnailMakerAutoProvider extends AbstractProvider<ThumbnailMaker> {
  @Override
  public ThumbnailMaker get() {
    return ThumbnailMaker.getInstance(this);
  }
}
