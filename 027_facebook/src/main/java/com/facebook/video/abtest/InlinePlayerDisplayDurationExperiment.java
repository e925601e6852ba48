/*
 * Defines the experiment data_sensitive_universe, whose config holds an enable flag and an
 * experiment name read from the parameters.
 */
package com.facebook.video.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;

public class InlinePlayerDisplayDurationExperiment implements
    QuickExperiment<InlinePlayerDisplayDurationExperiment$Config> {

  private static InlinePlayerDisplayDurationExperiment create() {
    return new InlinePlayerDisplayDurationExperiment();
  }

  public String getName() {
    return "data_sensitive_universe";
  }

  @Override
  public InlinePlayerDisplayDurationExperiment$Config getConfig(QuickExperimentParameters parameters) {
    // experiment_name defaults to null and enable to false. Note that the config constructor takes
    // enable first and the name second, the reverse of the read order.
    final String experimentName = parameters.getString("experiment_name", null);
    final boolean enable = parameters.getBoolean("enable", false);
    return new InlinePlayerDisplayDurationExperiment$Config(enable, experimentName);
  }

  public static InlinePlayerDisplayDurationExperiment getInstance() {
    return create();
  }

  @Inject
  public InlinePlayerDisplayDurationExperiment() {
  }
}
