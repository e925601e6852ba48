package com.facebook.ufiservices.flyout;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

/**
 * Tries a way to message a person from their row in the likers flyout; off unless the
 * experiment's group turns it on.
 */
public class FlyoutLikerViewMessageEntryPointExperiment
    implements QuickExperiment<FlyoutLikerViewMessageEntryPointExperiment$Config> {

  @Override
  public Object getConfig(QuickExperimentParameters parameters) {
    return new FlyoutLikerViewMessageEntryPointExperiment$Config(
        parameters.getBoolean("enabled", false));
  }
}
