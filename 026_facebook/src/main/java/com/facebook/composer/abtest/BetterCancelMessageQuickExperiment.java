/*
 * Maps the framework's parameters to a config whose single flag comes from
 * "should_use_better_cancel_message", with false as the default. The class is marked singleton, so
 * injection shares one instance.
 */
package com.facebook.composer.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BetterCancelMessageQuickExperiment implements QuickExperiment<BetterCancelMessageQuickExperiment$Config> {

  @Inject
  public BetterCancelMessageQuickExperiment() {
  }

  @Override
  public BetterCancelMessageQuickExperiment$Config getConfig(QuickExperimentParameters parameters) {
    // Passes itself so the config keeps a reference to the experiment it came from.
    BetterCancelMessageQuickExperiment$Config config = new BetterCancelMessageQuickExperiment$Config(this, 
        parameters.getBoolean("should_use_better_cancel_message", false));
    
    return config;
  }
  
}
