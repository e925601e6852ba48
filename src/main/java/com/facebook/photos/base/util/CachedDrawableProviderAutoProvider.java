/*
 * Builds a fresh CachedDrawableProvider on every get(), from the injector's image cache and
 * resources.
 */
package com.facebook.photos.base.util;

import android.content.res.Resources;

import com.facebook.inject.AbstractProvider;
import com.facebook.ui.images.cache.ImageCache;

/**
 * Auto generated provider for {@link CachedDrawableProvider}
 */
public final class CachedDrawableProviderAutoProvider extends AbstractProvider<CachedDrawableProvider> {
  @Override
  public CachedDrawableProvider get() {
    // The arguments follow the constructor's order: cache first, then resources.
    return new CachedDrawableProvider(
        getInstance(ImageCache.class), getInstance(Resources.class));
  }
}
