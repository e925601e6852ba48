package com.facebook.lowdatamode.interfaces.experiments;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The "fb4a_low_data_mode" experiment: what low data mode changes once it is on.
 */
@Singleton
public class LDMQuickExperiment implements QuickExperiment<LDMQuickExperiment$Config> {

  @Inject
  public LDMQuickExperiment() {
  }

  /**
   * Off by default, with no default limit and the usual analytics batch threshold of 50.
   */
  @Override
  public LDMQuickExperiment$Config getConfig(QuickExperimentParameters parameters) {
    return new LDMQuickExperiment$Config(
        parameters.getInt("default_limit", 0),
        parameters.getBoolean("enabled", false),
        parameters.getInt("threshold", 50));
  }
}
