package com.facebook.analytics;

import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Logs how a prefetching cache does: each prefetch started, succeeded or failed, and each lookup
 * that found the prefetched item (hit), found it too old (stale) or missed it. Remembers the
 * last {@link #MAX_REMEMBERED_IDS} items it prefetched.
 */
public class PrefetchAnalytics {

  public static final String EVENT_NAME = "prefetch_analytics";
  static final int MAX_REMEMBERED_IDS = 500;

  private final AnalyticsLogger analyticsLogger;
  private final String cacheName;
  private final Set<String> prefetchedIds = Collections.newSetFromMap(
      new LinkedHashMap<String, Boolean>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Boolean> eldest) {
          return size() > MAX_REMEMBERED_IDS;
        }
      });

  PrefetchAnalytics(AnalyticsLogger analyticsLogger, String cacheName) {
    this.analyticsLogger = analyticsLogger;
    this.cacheName = cacheName;
  }

  public String getCacheName() {
    return cacheName;
  }

  public void logPrefetchStarted(String id) {
    logEvent(id, "prefetch_started");
  }

  public void logPrefetchSucceeded(String id) {
    synchronized (prefetchedIds) {
      prefetchedIds.add(id);
    }
    logEvent(id, "prefetch_succeeded");
  }

  public void logPrefetchFailed(String id) {
    logEvent(id, "prefetch_failed");
  }

  public void logCacheHit(String id) {
    logEvent(id, "cache_hit");
  }

  public void logCacheStale(String id) {
    logEvent(id, "cache_stale");
  }

  public void logCacheMiss(String id) {
    logEvent(id, "cache_miss");
  }

  /**
   * Remembers an id as prefetched without logging an event (ids a visitor collects in bulk).
   */
  public void addId(String id) {
    synchronized (prefetchedIds) {
      prefetchedIds.add(id);
    }
  }

  /**
   * Whether this item was prefetched (among the last ones remembered).
   */
  public boolean wasPrefetched(String id) {
    synchronized (prefetchedIds) {
      return prefetchedIds.contains(id);
    }
  }

  public void logEvent(String id, String action) {
    analyticsLogger.reportEvent(new HoneyClientEvent(EVENT_NAME)
        .addParameter("cache", cacheName)
        .addParameter("action", action)
        .addParameter("id", id));
  }
}
