/*
 * Turns quick experiment parameters into a config holding two flags, fb4a_settings and
 * fb4a_settings_nux, passed in that order as the config's constructor arguments. Each flag falls
 * back to false when its parameter is absent.
 */
package com.facebook.feedcuration.experiment;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FeedCurationSettingsExperiment
    implements QuickExperiment<FeedCurationSettingsExperiment$Config> {

  @Inject
  public FeedCurationSettingsExperiment() {
  }

  @Override
  public FeedCurationSettingsExperiment$Config getConfig(QuickExperimentParameters params) {
    return new FeedCurationSettingsExperiment$Config(
        params.getBoolean("fb4a_settings", false),
        params.getBoolean("fb4a_settings_nux", false));
  }
}
