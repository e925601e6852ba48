package com.facebook.timeline.cache;

import android.os.Bundle;

import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationType;
import com.facebook.timeline.services.TimelineServiceHandler;

/**
 * How the timeline cache filters treat one operation, read from the operation's bundle: whose
 * timeline it fetches, the key of its result within that profile's bucket, how old a cached result
 * may be and still be served, and whether the caller wants the cache bypassed. Only the timeline
 * fetches (header, section, first section) with a cache key are cacheable.
 */
public class TimelineCachePlan {

  /**
   * A cacheable fetch reads the cache first, unless the caller bypasses it: then it goes to the
   * network first and its result is still stored.
   */
  public enum Enabled {
    CACHEABLE,
    CACHEABLE_BYPASSED,
    NOT_CACHEABLE
  }

  /**
   * Drops the cached results named by the TimelineClearCacheParams under "operationParams"; the
   * app's queue table routes it to the timeline section queue.
   */
  public static final OperationType CLEAR_CACHE =
      new OperationType("timeline_clear_cache_via_section_queue");

  private static final String PROFILE_ID_KEY = "profileId";
  private static final String CACHE_KEY_KEY = "cacheKey";
  private static final String MAX_AGE_MS_KEY = "maxAgeMs";
  private static final String BYPASS_CACHE_KEY = "bypassCache";
  private static final String SKIP_PREFETCH_TRACKING_KEY = "skipPrefetchTracking";
  private static final String FORWARD_CLEAR_CACHE_KEY = "forwardClearCache";
  private static final String DISK_CACHE_ENABLED_KEY = "diskCacheEnabled";

  private final OperationType operationType;
  private final long profileId;
  private final String cacheKey;
  private final long maxAgeMs;
  private final boolean cacheBypassed;
  private final boolean skipPrefetchTracking;
  private final Enabled enabled;

  public TimelineCachePlan(OperationParams params) {
    Bundle bundle = params.getBundle();
    this.operationType = params.getType();
    this.profileId = bundle == null ? 0 : bundle.getLong(PROFILE_ID_KEY);
    this.cacheKey = bundle == null ? null : bundle.getString(CACHE_KEY_KEY);
    // Without a max age a cached result is never fresh: it is served only when a fetch fails.
    this.maxAgeMs = bundle == null ? 0 : bundle.getLong(MAX_AGE_MS_KEY, 0);
    this.cacheBypassed = bundle != null && bundle.getBoolean(BYPASS_CACHE_KEY, false);
    this.skipPrefetchTracking =
        bundle != null && bundle.getBoolean(SKIP_PREFETCH_TRACKING_KEY, false);
    this.enabled = isTimelineFetch(operationType) && cacheKey != null
        ? (cacheBypassed ? Enabled.CACHEABLE_BYPASSED : Enabled.CACHEABLE)
        : Enabled.NOT_CACHEABLE;
  }

  public static boolean isClearCacheOperation(OperationType operationType) {
    return CLEAR_CACHE.equals(operationType);
  }

  /**
   * Whether a clear reaches the filters and handler behind the RAM cache too (the disk cache);
   * it does unless the operation's bundle says otherwise.
   */
  public static boolean shouldForwardClearCache(OperationParams params) {
    Bundle bundle = params.getBundle();
    return bundle == null || bundle.getBoolean(FORWARD_CLEAR_CACHE_KEY, true);
  }

  /**
   * Whether the disk cache takes part in the operation (reads, stores and clears); it does unless
   * the operation's bundle says otherwise.
   */
  public static boolean isCacheEnabled(OperationParams params) {
    Bundle bundle = params.getBundle();
    return bundle == null || bundle.getBoolean(DISK_CACHE_ENABLED_KEY, true);
  }

  private static boolean isTimelineFetch(OperationType operationType) {
    return TimelineServiceHandler.FETCH_HEADER.equals(operationType)
        || TimelineServiceHandler.FETCH_SECTION.equals(operationType)
        || TimelineServiceHandler.FETCH_FIRST_SECTION.equals(operationType);
  }

  public Enabled getEnabled() {
    return enabled;
  }

  public boolean isCacheBypassed() {
    return cacheBypassed;
  }

  public long getMaxAgeMs() {
    return maxAgeMs;
  }

  public OperationType getOperationType() {
    return operationType;
  }

  public long getProfileId() {
    return profileId;
  }

  public String getCacheKey() {
    return cacheKey;
  }

  public boolean shouldSkipPrefetchTracking() {
    return skipPrefetchTracking;
  }
}
