/*
 * Holds one snapshot of the prefetch experiment's fifteen parameters; every field is a final
 * primitive, so an instance cannot change once it is built.
 */
package com.facebook.timeline.prefetch;

import javax.annotation.concurrent.Immutable;

/**
 * The timeline prefetch settings of the experiment, one field a parameter, in the order
 * {@link TimelinePrefetchExperiment#createConfig} reads them. The 0/1 switches stay ints as the
 * experiment gives them.
 */
@Immutable
public class TimelinePrefetchExperiment$Config {
  public final int maxDailyFetchCount;
  public final int enableOnWifi;
  public final int enableOnMobile;
  public final int downloadProfileImageOnMobile;
  public final int downloadCoverphotoOnMobile;
  public final int downloadProfileImageOnWifi;
  public final int downloadCoverphotoOnWifi;
  public final int silentPeriodOnMobileInHours;
  public final int refetchIntervalInDays;
  public final int bootstrapRefetchIntervalInDays;
  public final int userAppearXTimes;
  /**
   * The only double; every other parameter is an int.
   */
  public final double minViewerAffinity;
  public final int prefetchTopNFriends;
  public final int enablePrefetchFromFeed;
  public final int enablePrefetchFromBootstrapCache;

  /**
   * Fifteen positional parameters, fourteen of them int, so swapping two ints compiles without
   * error and silently misroutes a setting; callers must keep this exact order. The switches do
   * not share one pattern: enableOnWifi comes before enableOnMobile, while the four download
   * switches put both mobile ones first (profile image, then cover photo) and the wifi ones after.
   */
  public TimelinePrefetchExperiment$Config(
      int maxDailyFetchCount,
      int enableOnWifi,
      int enableOnMobile,
      int downloadProfileImageOnMobile,
      int downloadCoverphotoOnMobile,
      int downloadProfileImageOnWifi,
      int downloadCoverphotoOnWifi,
      int silentPeriodOnMobileInHours,
      int refetchIntervalInDays,
      int bootstrapRefetchIntervalInDays,
      int userAppearXTimes,
      double minViewerAffinity,
      int prefetchTopNFriends,
      int enablePrefetchFromFeed,
      int enablePrefetchFromBootstrapCache) {
    // Values are assigned one-to-one with no checks, so negative counts or switches other than 0
    // and 1 pass through unchanged.
    this.maxDailyFetchCount = maxDailyFetchCount;
    this.enableOnWifi = enableOnWifi;
    this.enableOnMobile = enableOnMobile;
    this.downloadProfileImageOnMobile = downloadProfileImageOnMobile;
    this.downloadCoverphotoOnMobile = downloadCoverphotoOnMobile;
    this.downloadProfileImageOnWifi = downloadProfileImageOnWifi;
    this.downloadCoverphotoOnWifi = downloadCoverphotoOnWifi;
    this.silentPeriodOnMobileInHours = silentPeriodOnMobileInHours;
    this.refetchIntervalInDays = refetchIntervalInDays;
    this.bootstrapRefetchIntervalInDays = bootstrapRefetchIntervalInDays;
    this.userAppearXTimes = userAppearXTimes;
    this.minViewerAffinity = minViewerAffinity;
    this.prefetchTopNFriends = prefetchTopNFriends;
    this.enablePrefetchFromFeed = enablePrefetchFromFeed;
    this.enablePrefetchFromBootstrapCache = enablePrefetchFromBootstrapCache;
  }
}
