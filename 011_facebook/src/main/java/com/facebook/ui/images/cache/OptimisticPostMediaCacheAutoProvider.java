/*
 * Creates a new OptimisticPostMediaCache on every get(), passing it the ImageCache obtained
 * through getInstance.
 */
package com.facebook.ui.images.cache;

import com.facebook.inject.AbstractProvider;

public final class OptimisticPostMediaCacheAutoProvider extends AbstractProvider<OptimisticPostMediaCache> {
  @Override
  public OptimisticPostMediaCache get() {
    return new OptimisticPostMediaCache(getInstance(ImageCache.class));
  }
}
