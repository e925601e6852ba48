package com.facebook.composer.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The "composer_fb4a_breakfast_club_07_03" experiment: which title bar the composer shows for
 * picking the audience.
 */
@Singleton
public class AudienceTypeaheadQuickExperiment implements QuickExperiment<AudienceTypeaheadQuickExperiment$Config> {

  @Inject
  public AudienceTypeaheadQuickExperiment() {
  }

  /**
   * Reads "mode"; a missing or unknown mode gives CONTROL.
   */
  @Override
  public AudienceTypeaheadQuickExperiment$Config getConfig(QuickExperimentParameters parameters) {
    return new AudienceTypeaheadQuickExperiment$Config(
        AudienceTypeaheadQuickExperiment$Config$Mode.fromString(parameters.getString("mode", null)));
  }
}
