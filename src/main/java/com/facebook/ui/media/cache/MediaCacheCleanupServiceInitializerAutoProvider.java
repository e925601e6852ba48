/*
 * Builds the cleanup initializer, passing this provider as the injector used to look up the cache
 * syndicator.
 */
package com.facebook.ui.media.cache;

import com.facebook.cache.CacheSyndicator;
import com.facebook.inject.AbstractProvider;

public final class MediaCacheCleanupServiceInitializerAutoProvider
    extends AbstractProvider<MediaCacheCleanupServiceInitializer> {
  @Override
  public MediaCacheCleanupServiceInitializer get() {
    return new MediaCacheCleanupServiceInitializer(CacheSyndicator.getInstance(this));
  }
}
