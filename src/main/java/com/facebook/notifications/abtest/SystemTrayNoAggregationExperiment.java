package com.facebook.notifications.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Singleton;

/**
 * Whether system tray notifications are shown one by one instead of aggregated into one entry.
 * Off unless the group's "enabled" parameter says otherwise.
 */
@Singleton
public class SystemTrayNoAggregationExperiment
    implements QuickExperiment<SystemTrayNoAggregationExperiment$Config> {

  @Override
  public SystemTrayNoAggregationExperiment$Config getConfig(
      QuickExperimentParameters quickExperimentParameters) {
    return new SystemTrayNoAggregationExperiment$Config(
        quickExperimentParameters.getBoolean("enabled", false));
  }
}
