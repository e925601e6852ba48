package com.facebook.timeline.abtest;

/**
 * When the cached timeline header is read: by the early fetcher, or when the fragment inflates.
 */
public enum TimelineContactCacheReadTimeExperiment$Config {
  EARLY_FETCHER,
  FRAGMENT_INFLATION
}
