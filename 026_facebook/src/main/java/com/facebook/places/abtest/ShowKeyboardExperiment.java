/*
 * Reads the "should_pop_keyboard" boolean from experiment parameters into a
 * ShowKeyboardExperiment$Config; getConfig forwards to buildConfig.
 */
package com.facebook.places.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ShowKeyboardExperiment implements QuickExperiment<ShowKeyboardExperiment$Config> {
  /**
   * Untyped interface entry point that returns buildConfig's result.
   */
  public Object getConfig(QuickExperimentParameters quickExperimentParameters) {
    return buildConfig(quickExperimentParameters);
  }

  @Inject
  public ShowKeyboardExperiment() {
  }

  public ShowKeyboardExperiment$Config buildConfig(QuickExperimentParameters quickExperimentParameters) {
    // False is the fallback value passed to getBoolean.
    return new ShowKeyboardExperiment$Config(quickExperimentParameters.getBoolean("should_pop_keyboard", false));
  }
}
