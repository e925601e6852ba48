/*
 * Reads the "result_list" boolean from experiment parameters into an
 * OfflineResultScreenExperiment$Config; getConfig forwards to buildConfig.
 */
package com.facebook.places.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class OfflineResultScreenExperiment implements QuickExperiment<OfflineResultScreenExperiment$Config> {
  /**
   * Untyped interface entry point that returns buildConfig's Config unchanged.
   */
  public Object getConfig(QuickExperimentParameters quickExperimentParameters) {
    return buildConfig(quickExperimentParameters);
  }

  @Inject
  public OfflineResultScreenExperiment() {
  }

  public OfflineResultScreenExperiment$Config buildConfig(QuickExperimentParameters quickExperimentParameters) {
    // False is the fallback value passed to getBoolean.
    return new OfflineResultScreenExperiment$Config(quickExperimentParameters.getBoolean("result_list", false));
  }
}
