package com.facebook.api.feedcache.db;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.analytics.cache.CacheTracker;
import com.facebook.api.feed.mutators.FeedbackMutator;
import com.facebook.common.time.Clock;
import com.facebook.inject.AbstractProvider;
import com.facebook.offlinemode.qe.OfflineModeQuickExperiment;

public final class FeedDbCacheServiceHandlerAutoProvider
    extends AbstractProvider<FeedDbCacheServiceHandler> {
  @Override
  public FeedDbCacheServiceHandler get() {
    return create();
  }

  public FeedDbCacheServiceHandler create() {
    // The argument order must match the FeedDbCacheServiceHandler constructor exactly. Each
    // dependency is cast from the injector's untyped result.
    return new FeedDbCacheServiceHandler((DbFeedHomeStoriesHandler) getInstance(DbFeedHomeStoriesHandler.class),
        (FeedUnitPartialCache) getInstance(FeedUnitPartialCache.class),
        (FeedDbCacheCleaner) getInstance(FeedDbCacheCleaner.class),
        (Clock) getInstance(Clock.class),
        (FeedbackMutator) getInstance(FeedbackMutator.class),
        (CacheTracker.Factory) getInstance(CacheTracker.Factory.class),
        (QuickExperimentController) getInstance(QuickExperimentController.class),
        (OfflineModeQuickExperiment) getInstance(OfflineModeQuickExperiment.class));
  }
}
