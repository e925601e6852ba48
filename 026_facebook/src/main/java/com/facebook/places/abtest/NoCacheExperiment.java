/*
 * Reads the "disable_cache" boolean from experiment parameters into a NoCacheExperiment$Config;
 * getConfig forwards to buildConfig.
 */
package com.facebook.places.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NoCacheExperiment implements QuickExperiment<NoCacheExperiment$Config> {
  /**
   * Untyped interface entry point that returns buildConfig's result unchanged.
   */
  public Object getConfig(QuickExperimentParameters quickExperimentParameters) {
    return buildConfig(quickExperimentParameters);
  }

  @Inject
  public NoCacheExperiment() {
  }

  public NoCacheExperiment$Config buildConfig(QuickExperimentParameters quickExperimentParameters) {
    // False is the fallback value passed to getBoolean.
    return new NoCacheExperiment$Config(quickExperimentParameters.getBoolean("disable_cache", false));
  }
}
