/*
 * Assisted provider for WarmupImageHelper. The caller supplies the cache key and fetch parameters,
 * and the CachedDrawableProvider comes from the injector.
 */
package com.facebook.photos.mediagallery.util;

import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.photos.base.util.CachedDrawableProvider;
import com.facebook.ui.images.fetch.FetchImageParams;

public class WarmupImageHelperProvider extends AbstractAssistedProvider<WarmupImageHelper>
{
  public WarmupImageHelper get(String key, FetchImageParams params)
  {
    return new WarmupImageHelper(key, params, getInstance(CachedDrawableProvider.class));
  }
}
