/*
 * Creates the CacheTracker.Factory by pulling three collaborators from the injector: the shared
 * cache counters, the analytics configuration and a monotonic clock.
 */
package com.facebook.analytics;

import com.facebook.analytics.cache.CacheCounters;
import com.facebook.analytics.cache.CacheTracker;
import com.facebook.analytics.logger.AnalyticsConfig;
import com.facebook.common.time.MonotonicClock;
import com.facebook.inject.AbstractProvider;

public class AnalyticsClientModule$CacheTrackerFactoryProvider extends AbstractProvider {
    @Override
    public Object get() {
        return createCacheTrackerFactory();
    }

    public CacheTracker.Factory createCacheTrackerFactory() {
        // In AnalyticsClientModule, the config resolves to the fixed
        // DefaultAnalyticsConfigProvider configuration.
        return new CacheTracker.Factory((CacheCounters) this.getInstance(CacheCounters.class), (AnalyticsConfig) this.getInstance(AnalyticsConfig.class), (MonotonicClock) this.getInstance(MonotonicClock.class));
    }
}
