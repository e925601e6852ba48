package com.facebook.places.checkin.protocol;

/**
 * What started a check-in prefetch; logged with the prefetch's started, succeeded and failed
 * events. The composer is what prefetches check-in places (the composer prefetch experiment
 * gates it).
 */
public enum CheckinPrefetcher$PrefetchSource {
  COMPOSER,
}
