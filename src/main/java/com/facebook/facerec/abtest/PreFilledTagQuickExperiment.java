package com.facebook.facerec.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;

/**
 * The pre-filled tag experiment; both features are off unless its group turns them on.
 */
public class PreFilledTagQuickExperiment implements QuickExperiment<PreFilledTagQuickExperiment$Config> {
  @Inject
  public PreFilledTagQuickExperiment() {
  }

  @Override
  public PreFilledTagQuickExperiment$Config getConfig(QuickExperimentParameters parameters) {
    return new PreFilledTagQuickExperiment$Config(
        parameters.getBoolean("pre_fill_enabled", false),
        parameters.getBoolean("auto_tag_enabled", false));
  }
}
