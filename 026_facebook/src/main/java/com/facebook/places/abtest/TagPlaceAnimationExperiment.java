/*
 * Reads the "enabled" boolean from experiment parameters into a
 * TagPlaceAnimationExperiment$Config; getConfig forwards to buildConfig.
 */
package com.facebook.places.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TagPlaceAnimationExperiment implements QuickExperiment<TagPlaceAnimationExperiment$Config> {
  /**
   * Untyped interface entry point that returns buildConfig's result.
   */
  public Object getConfig(QuickExperimentParameters quickExperimentParameters) {
    return buildConfig(quickExperimentParameters);
  }

  @Inject
  public TagPlaceAnimationExperiment() {
  }

  public TagPlaceAnimationExperiment$Config buildConfig(QuickExperimentParameters quickExperimentParameters) {
    // NoProfilePictureExperiment uses the same key name; false is the fallback.
    return new TagPlaceAnimationExperiment$Config(quickExperimentParameters.getBoolean("enabled", false));
  }
}
