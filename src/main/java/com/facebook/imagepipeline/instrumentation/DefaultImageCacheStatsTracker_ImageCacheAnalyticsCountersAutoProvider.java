/*
 * Supplies the counter set for this provider's application injector, the same set the tracker and
 * the periodic reporter get.
 */
package com.facebook.imagepipeline.instrumentation;

import com.facebook.inject.AbstractProvider;

public final class DefaultImageCacheStatsTracker_ImageCacheAnalyticsCountersAutoProvider
    extends AbstractProvider<DefaultImageCacheStatsTracker$ImageCacheAnalyticsCounters> {
  @Override
  public DefaultImageCacheStatsTracker$ImageCacheAnalyticsCounters get() {
    return DefaultImageCacheStatsTracker$ImageCacheAnalyticsCounters.getInstance(this);
  }
}
