/*
 * Reads the "show_experimental_style" boolean from experiment parameters into a
 * SearchBarStyleExperiment$Config; getConfig forwards to buildConfig.
 */
package com.facebook.places.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SearchBarStyleExperiment implements QuickExperiment<SearchBarStyleExperiment$Config> {
  /**
   * Untyped interface entry point that returns buildConfig's Config unchanged.
   */
  public Object getConfig(QuickExperimentParameters quickExperimentParameters) {
    return buildConfig(quickExperimentParameters);
  }

  @Inject
  public SearchBarStyleExperiment() {
  }

  public SearchBarStyleExperiment$Config buildConfig(QuickExperimentParameters quickExperimentParameters) {
    // False is the fallback value passed to getBoolean.
    return new SearchBarStyleExperiment$Config(quickExperimentParameters.getBoolean("show_experimental_style", false));
  }
}
