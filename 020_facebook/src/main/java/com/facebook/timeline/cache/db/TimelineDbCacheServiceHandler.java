/*
 * Sits in front of a timeline service handler and decides, per operation, whether to answer from
 * the on-disk cache, the network, or both. Clear-cache operations are handled locally, and plans
 * marked not cacheable pass straight through. CACHEABLE plans read the cache first and go to the
 * network only on a miss or stale entry. Any other enabled value tries the network first and falls
 * back to the cache on failure. fetchAndCache wraps successful results as FetchParcelableResult
 * and stores the payload when given a plan.
 */
package com.facebook.timeline.cache.db;

import android.os.Parcelable;

import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.debug.tracer.Tracer;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.inject.InjectorLike;
import com.facebook.profile.api.RelationshipType;
import com.facebook.timeline.cache.TimelineCacheEntryMetadata;
import com.facebook.timeline.cache.TimelineCachePlan;
import com.facebook.timeline.cache.TimelineClearCacheParams;
import com.facebook.timeline.protocol.FetchParcelableResult;
import com.facebook.timeline.protocol.ResultSource;

import javax.inject.Inject;

/**
 * A service handler filter that intercepts timeline requests and caches responses on disk.
 */
public class TimelineDbCacheServiceHandler implements BlueServiceHandler.Filter {
  private TimelineDbCache timelineDbCache;
  private Clock clock;

  private static TimelineDbCacheServiceHandler createInstance(InjectorLike injector) {
    return new TimelineDbCacheServiceHandler(
        TimelineDbCache.getInstance(injector),
        SystemClockMethodAutoProvider.getInstance(injector));
  }

  public static TimelineDbCacheServiceHandler getInstance(InjectorLike injector) {
    // Builds a new handler on every call rather than reusing one.
    return createInstance(injector);
  }

  @Inject
  public TimelineDbCacheServiceHandler(TimelineDbCache timelineDbCache, Clock clock) {
    this.timelineDbCache = timelineDbCache;
    this.clock = clock;
  }

  @Override
  public OperationResult handleOperation(OperationParams params, BlueServiceHandler handler) throws Exception {
    // Checked before a TimelineCachePlan is built, so clear requests never reach the wrapped
    // handler.
    if (TimelineCachePlan.isClearCacheOperation(params.getType())) {
      return clearCache(params);
    }

    TimelineCachePlan cachePlan = new TimelineCachePlan(params);

    if (cachePlan.getEnabled() == TimelineCachePlan.Enabled.NOT_CACHEABLE) {
      return handler.handleOperation(params);
    }

    // Passing a null plan makes fetchAndCache skip the store step while still wrapping the result.
    if (!(TimelineCachePlan.isCacheEnabled(params) & timelineDbCache.isAvailable())) {
      // Caching unavailable: fetch from the network without storing the result.
      return fetchAndCache(params, handler, null);
    }

    Tracer.start("TimelineDbCacheServiceHandler.handleFetch");
    try {
      if (cachePlan.getEnabled() == TimelineCachePlan.Enabled.CACHEABLE) {
        // Query the cache immediately and serve from it if good.
        FetchParcelableResult cachedResult;
        Tracer.start("TimelineDbCacheServiceHandler.fetchFromDiskCache");
        try {
          cachedResult = timelineDbCache.load(cachePlan);
        } finally {
          Tracer.stopWithThreshold(0);
        }

        // Example: a stale cached entry plus a failing network call yields the stale entry
        // carrying the network's error code. With no cached entry, the failed result itself is
        // returned.
        if (cachedResult == null
            || cachedResult.getFreshness() == DataFreshnessResult.FROM_CACHE_STALE) {
          OperationResult fetchResult = fetchAndCache(params, handler, cachePlan);
          if (fetchResult.isSuccess() || cachedResult == null) {
            return fetchResult;
          } else {
            // If network fetch fails return the stale results with the error.
            cachedResult.setErrorCode(fetchResult.getErrorCode());
            return OperationResult.forSuccess(cachedResult);
          }
        } else {
          return OperationResult.forSuccess(cachedResult);
        }
      } else {
        // Try fetching over the network and fall back to the cache on failure.
        OperationResult fetchResult = fetchAndCache(params, handler, cachePlan);
        if (fetchResult.isSuccess()) {
          return fetchResult;
        } else {
          // The cache is read only after a network failure here, so a successful fetch never reads
          // from disk.
          FetchParcelableResult cachedResult = timelineDbCache.load(cachePlan);
          if (cachedResult == null) {
            return fetchResult;
          } else {
            // Network fetch failed, return cache data but set the error
            cachedResult.setErrorCode(fetchResult.getErrorCode());
            return OperationResult.forSuccess(cachedResult);
          }
        }
      }
    } finally {
      // Closes the handleFetch trace started above on every return path.
      Tracer.stop();
    }
  }

  /**
   * Runs the wrapped handler and, on success, normalises the result and stores it when cachePlan
   * is non-null; failed results come back unchanged and are never stored.
   */
  private OperationResult fetchAndCache(
      OperationParams params, BlueServiceHandler handler,
      TimelineCachePlan cachePlan) throws Exception {
    OperationResult fetchResult = handler.handleOperation(params);
    if (fetchResult.isSuccess()) {
      Parcelable data = fetchResult.getResultData();
      // Stays null when the handler returned a bare Parcelable; the metadata constructor then
      // records UNDEFINED.
      RelationshipType relationshipType = null;
      if (data instanceof FetchParcelableResult) {
        relationshipType = ((FetchParcelableResult) data).getRelationshipType();

        // Unwraps to the payload so the cache stores the raw data, while the caller still receives
        // the original wrapper.
        data = ((FetchParcelableResult) data).payload;
      } else {
        // Callers always get a FetchParcelableResult back.
        FetchParcelableResult freshResult = new FetchParcelableResult(
            data, DataFreshnessResult.FROM_SERVER, ResultSource.SERVER, null, clock.now());
        // The bare data is stored as-is, and the caller gets a fresh server-sourced wrapper
        // stamped with the current clock time.
        fetchResult = OperationResult.forSuccess(freshResult);
      }
      if (cachePlan != null) {
        timelineDbCache.store(
            cachePlan, data, new TimelineCacheEntryMetadata(relationshipType));
      }
    }
    return fetchResult;
  }

  private OperationResult clearCache(OperationParams params) {
    TimelineClearCacheParams clearCacheParams
        = params.getBundle().getParcelable("operationParams");
    // With caching disabled, the clear request is ignored but still reported as success.
    if (TimelineCachePlan.isCacheEnabled(params)) {
      timelineDbCache.clear(clearCacheParams);
    }
    return OperationResult.forSuccess();
  }
}
