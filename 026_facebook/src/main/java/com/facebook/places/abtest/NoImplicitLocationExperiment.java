/*
 * Reads the "stop_implicit" boolean from experiment parameters into a
 * NoImplicitLocationExperiment$Config; getConfig forwards to buildConfig, so both give the same
 * value.
 */
package com.facebook.places.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NoImplicitLocationExperiment implements QuickExperiment<NoImplicitLocationExperiment$Config> {
  /**
   * Untyped interface entry point that returns buildConfig's result.
   */
  public Object getConfig(QuickExperimentParameters quickExperimentParameters) {
    return buildConfig(quickExperimentParameters);
  }

  @Inject
  public NoImplicitLocationExperiment() {
  }

  public NoImplicitLocationExperiment$Config buildConfig(QuickExperimentParameters quickExperimentParameters) {
    // False is the fallback value passed to getBoolean.
    return new NoImplicitLocationExperiment$Config(quickExperimentParameters.getBoolean("stop_implicit", false));
  }
}
