/*
 * Builds the newcomer audience selector config from two parameters: "show_nas" as a string
 * defaulting to empty, which the config turns into HIDE, and "is_control" defaulting to false.
 */
package com.facebook.composer.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;

public class NewcomerAudienceSelectorQuickExperiment implements QuickExperiment<NewcomerAudienceSelectorQuickExperiment$Config> {
  @Inject
  public NewcomerAudienceSelectorQuickExperiment() {
  }

  @Override
  public NewcomerAudienceSelectorQuickExperiment$Config getConfig(QuickExperimentParameters parameters) {
    NewcomerAudienceSelectorQuickExperiment$Config config = new NewcomerAudienceSelectorQuickExperiment$Config(
        parameters.getString("show_nas", ""),
        parameters.getBoolean("is_control", false));

    return config;
  }
}
