/*
 * Turns the experiment group's parameters into an immutable retry config, reading each field under
 * its own name and falling back to a fixed default when the group gives none.
 */
package com.facebook.photos.upload.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * How failed uploads are retried automatically; the group's parameters give each field of the
 * config, under the field's name.
 */
@Singleton
public class AutoRetryPolicyQuickExperiment
    implements QuickExperiment<AutoRetryPolicyQuickExperiment$Config> {

  @Inject
  public AutoRetryPolicyQuickExperiment() {
  }

  @Override
  public AutoRetryPolicyQuickExperiment$Config getConfig(QuickExperimentParameters parameters) {
    // Defaults: retry off, 5 retries and 5 auto retries, 10 failures, a period of one day
    // (24*60*60*1000 = 86,400,000 ms), battery levels 0.15, 0.3, 0.5 and 0.8, and delays of one
    // hour, 30 minutes and 10 minutes.
    return new AutoRetryPolicyQuickExperiment$Config(
        parameters.getBoolean("enabled", false),
        parameters.getInt("maxRetries", 5),
        parameters.getInt("maxAutoRetries", 5),
        parameters.getInt("maxFailures", 10),
        parameters.getLong("retryPeriod", 24 * 60 * 60 * 1000L),
        parameters.getFloat("minBatteryLevel", 0.15f),
        parameters.getFloat("minBatteryLevelNotCharging", 0.3f),
        parameters.getFloat("lowBatteryLevel", 0.5f),
        parameters.getFloat("mediumBatteryLevel", 0.8f),
        parameters.getLong("lowBatteryRetryDelay", 60 * 60 * 1000L),
        parameters.getLong("mediumBatteryRetryDelay", 30 * 60 * 1000L),
        parameters.getLong("highBatteryRetryDelay", 10 * 60 * 1000L));
  }
}
