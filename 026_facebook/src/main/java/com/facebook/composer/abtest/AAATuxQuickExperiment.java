/*
 * Turns the quick-experiment parameters into a config by reading the string parameter "show_tux",
 * passing an empty string as the default.
 */
package com.facebook.composer.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;

public class AAATuxQuickExperiment implements QuickExperiment<AAATuxQuickExperiment$Config> {

  @Inject
  public AAATuxQuickExperiment() {
  }

  @Override
  public AAATuxQuickExperiment$Config getConfig(QuickExperimentParameters parameters) {
    AAATuxQuickExperiment$Config config = new AAATuxQuickExperiment$Config(
        parameters.getString("show_tux", ""));
    
    return config;
  }
  
}
