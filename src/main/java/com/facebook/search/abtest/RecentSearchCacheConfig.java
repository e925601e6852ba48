package com.facebook.search.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * Config of RecentSearchCacheQuickExperiment: whether recent searches are kept in a disk cache,
 * and how long (in seconds) a cached entry stays valid.
 */
@Immutable
public class RecentSearchCacheConfig {
  public final boolean isDiskCacheEnabled;
  public final long maxDiskCacheAgeSeconds;

  public RecentSearchCacheConfig(boolean isDiskCacheEnabled, long maxDiskCacheAgeSeconds) {
    this.isDiskCacheEnabled = isDiskCacheEnabled;
    this.maxDiskCacheAgeSeconds = maxDiskCacheAgeSeconds;
  }
}
