package com.facebook.places.checkin.analytics;

/**
 * How the place picker got its location: the preset one, the cached one, the perf test's fake
 * one, or a fresh update from the location manager.
 */
public enum LocationAnalyticsHelper$LoadPath {
  PREFIX,
  CACHE,
  TEST,
  FRESH_UPDATE
}
