/*
 * Supplies FeedFetchCoordinator to the injection framework, creating a new coordinator on each get
 * call.
 */
package com.facebook.api.feedcache.db;

import com.facebook.analytics.cache.CacheTracker;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.time.Clock;
import com.facebook.inject.AbstractProvider;
import com.facebook.performancelogger.PerformanceLogger;

public final class FeedFetchCoordinatorAutoProvider
    extends AbstractProvider<FeedFetchCoordinator> {
  @Override
  public FeedFetchCoordinator get() {
    return create();
  }

  public FeedFetchCoordinator create() {
    // Each getInstance result is cast to its parameter type and passed in constructor order: error
    // reporter, cache tracker factory, performance logger, stories handler, clock.
    return new FeedFetchCoordinator((FbErrorReporter) getInstance(FbErrorReporter.class),
        (CacheTracker.Factory) getInstance(CacheTracker.Factory.class),
        (PerformanceLogger) getInstance(PerformanceLogger.class),
        (DbFeedHomeStoriesHandler) getInstance(DbFeedHomeStoriesHandler.class),
        (Clock) getInstance(Clock.class));
  }
}
