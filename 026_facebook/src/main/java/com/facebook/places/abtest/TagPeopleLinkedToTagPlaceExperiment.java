/*
 * Reads the "should_link" boolean from experiment parameters into a
 * TagPeopleLinkedToTagPlaceExperiment$Config; getConfig forwards to buildConfig.
 */
package com.facebook.places.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TagPeopleLinkedToTagPlaceExperiment implements QuickExperiment<TagPeopleLinkedToTagPlaceExperiment$Config> {
  /**
   * Untyped interface entry point that returns buildConfig's Config.
   */
  public Object getConfig(QuickExperimentParameters quickExperimentParameters) {
    return buildConfig(quickExperimentParameters);
  }

  @Inject
  public TagPeopleLinkedToTagPlaceExperiment() {
  }

  public TagPeopleLinkedToTagPlaceExperiment$Config buildConfig(QuickExperimentParameters quickExperimentParameters) {
    // TagPlaceLinkedToTagPeopleExperiment reads the same key, and each one sees whatever
    // parameters object it is passed; false is the fallback.
    return new TagPeopleLinkedToTagPlaceExperiment$Config(quickExperimentParameters.getBoolean("should_link", false));
  }
}
