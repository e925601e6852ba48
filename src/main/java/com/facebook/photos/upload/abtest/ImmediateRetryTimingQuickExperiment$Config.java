package com.facebook.photos.upload.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * How often a failed upload step is tried again at once, and the wait (seconds) before each try.
 */
@Immutable
public class ImmediateRetryTimingQuickExperiment$Config {
  public final int retryLimit;
  public final int[] retryDelaysSeconds;

  public ImmediateRetryTimingQuickExperiment$Config(int retryLimit, int[] retryDelaysSeconds) {
    this.retryLimit = retryLimit;
    this.retryDelaysSeconds = retryDelaysSeconds;
  }
}
