/*
 * Holds three final loading settings set only by the package-private constructor: whether to use a
 * memory cache, whether to fetch verbs early, and a tracking tag that may be null.
 */
package com.facebook.composer.minutiae.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * Minutiae loading settings; tracking is the logging tag, or null.
 */
@Immutable
public class MinutiaePerfQuickExperiment$Config {
  public final boolean useMemoryCache;
  public final boolean fetchVerbsEarly;
  public final String tracking;

  MinutiaePerfQuickExperiment$Config(
      boolean useMemoryCache, boolean fetchVerbsEarly, String tracking) {
    this.useMemoryCache = useMemoryCache;
    this.fetchVerbsEarly = fetchVerbsEarly;
    this.tracking = tracking;
  }
}
