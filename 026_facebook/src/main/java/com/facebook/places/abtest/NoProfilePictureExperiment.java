/*
 * Reads the "enabled" boolean from experiment parameters into a Config that also keeps a reference
 * to this experiment; getConfig forwards to buildConfig.
 */
package com.facebook.places.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NoProfilePictureExperiment implements QuickExperiment<NoProfilePictureExperiment$Config> {
  public Object getConfig(QuickExperimentParameters quickExperimentParameters) {
    return buildConfig(quickExperimentParameters);
  }

  /**
   * Package-private, so only same-package code such as its provider can construct it.
   */
  @Inject
  NoProfilePictureExperiment() {
  }

  public NoProfilePictureExperiment$Config buildConfig(QuickExperimentParameters quickExperimentParameters) {
    return new NoProfilePictureExperiment$Config(this, quickExperimentParameters.getBoolean("enabled", false));
  }
}
