package com.facebook.photos.upload.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * How failed uploads are retried: whether automatic retry is on, how many tries and for how long,
 * and the battery levels (fractions of a full charge) and delays (ms) that pace them.
 */
@Immutable
public class AutoRetryPolicyQuickExperiment$Config {
  public final boolean enabled;
  public final int maxRetries;
  public final int maxAutoRetries;
  public final int maxFailures;
  public final long retryPeriod;
  public final float minBatteryLevel;
  public final float minBatteryLevelNotCharging;
  public final float lowBatteryLevel;
  public final float mediumBatteryLevel;
  public final long lowBatteryRetryDelay;
  public final long mediumBatteryRetryDelay;
  public final long highBatteryRetryDelay;

  public AutoRetryPolicyQuickExperiment$Config(
      boolean enabled,
      int maxRetries,
      int maxAutoRetries,
      int maxFailures,
      long retryPeriod,
      float minBatteryLevel,
      float minBatteryLevelNotCharging,
      float lowBatteryLevel,
      float mediumBatteryLevel,
      long lowBatteryRetryDelay,
      long mediumBatteryRetryDelay,
      long highBatteryRetryDelay) {
    this.enabled = enabled;
    this.maxRetries = maxRetries;
    this.maxAutoRetries = maxAutoRetries;
    this.maxFailures = maxFailures;
    this.retryPeriod = retryPeriod;
    this.minBatteryLevel = minBatteryLevel;
    this.minBatteryLevelNotCharging = minBatteryLevelNotCharging;
    this.lowBatteryLevel = lowBatteryLevel;
    this.mediumBatteryLevel = mediumBatteryLevel;
    this.lowBatteryRetryDelay = lowBatteryRetryDelay;
    this.mediumBatteryRetryDelay = mediumBatteryRetryDelay;
    this.highBatteryRetryDelay = highBatteryRetryDelay;
  }
}
