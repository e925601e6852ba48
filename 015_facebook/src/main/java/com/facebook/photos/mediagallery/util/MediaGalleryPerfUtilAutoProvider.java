/*
 * Injector provider that builds MediaGalleryPerfUtil with the injector's PerformanceLogger;
 * provide delegates to createInstance.
 */
package com.facebook.photos.mediagallery.util;

import com.facebook.inject.AbstractProvider;
import com.facebook.performancelogger.PerformanceLogger;

public final class MediaGalleryPerfUtilAutoProvider extends AbstractProvider<MediaGalleryPerfUtil>
{
  public MediaGalleryPerfUtil createInstance()
  {
    return new MediaGalleryPerfUtil(getInstance(PerformanceLogger.class));
  }

  @Override
  public Object provide()
  {
    return createInstance();
  }
}
