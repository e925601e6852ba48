/*
 * Supplies FeedDbCacheServiceHandler to the injection framework, creating a new handler on each
 * get call.
 */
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
    // Dependencies are resolved through getInstance and passed by position, so this order must
    // match the handler constructor: stories handler, partial cache, cache cleaner, clock,
    // feedback mutator, cache tracker factory, experiment controller, offline mode experiment.
    return new FeedDbCacheServiceHandler(getInstance(DbFeedHomeStoriesHandler.class),
        getInstance(FeedUnitPartialCache.class),
        getInstance(FeedDbCacheCleaner.class),
        getInstance(Clock.class),
        getInstance(FeedbackMutator.class),
        getInstance(CacheTracker.Factory.class),
        getInstance(QuickExperimentController.class),
        getInstance(OfflineModeQuickExperiment.class));
  }
}
