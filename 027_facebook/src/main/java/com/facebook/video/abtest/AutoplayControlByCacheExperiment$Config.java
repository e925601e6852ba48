/*
 * Holds the cache-size and connection-quality thresholds for the autoplay-by-cache experiment,
 * with a flag per threshold telling whether it was set, and condenses them into a short key
 * string.
 */
package com.facebook.video.abtest;

import com.facebook.http.observer.ConnectionQuality;

public class AutoplayControlByCacheExperiment$Config {
  public final boolean hasMinCacheSize;
  public final int minCacheSize;
  public final boolean hasMinConnectionQuality;
  public final ConnectionQuality minConnectionQuality;

  public AutoplayControlByCacheExperiment$Config(boolean hasMinCacheSize, int minCacheSize, boolean hasMinConnectionQuality, ConnectionQuality minConnectionQuality)
  {
    this.hasMinCacheSize = hasMinCacheSize;
    this.minCacheSize = minCacheSize;
    this.hasMinConnectionQuality = hasMinConnectionQuality;
    this.minConnectionQuality = minConnectionQuality;
  }

  /**
   * Joins the two parts with an underscore. An unset cache size becomes "0" and an unset quality
   * becomes "all", so size 512 with no quality gives "512_all". A set quality contributes
   * String.valueOf of the enum constant.
   */
  public final String getKey() {
    String minCacheSizeString = this.hasMinCacheSize ? String.valueOf(this.minCacheSize) : "0";
    String minConnectioinQualityString = this.hasMinConnectionQuality ? String.valueOf(this.minConnectionQuality) : "all";
    return minCacheSizeString + "_" + minConnectioinQualityString;
  }
}
