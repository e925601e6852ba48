/*
 * Defines the experiment power_saving_autoplay. getConfig reads the use_power_saving_autoplay flag
 * (false when absent) and the power_saving_battery_level float (0 when absent). getInstance
 * returns a new, fieldless instance on each call.
 */
package com.facebook.video.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;

public class DisableAutoplayOnPowerSavingExperiment implements QuickExperiment<DisableAutoplayOnPowerSavingExperiment$Config> {
  public String getName() {
    return "power_saving_autoplay";
  }

  @Override
  public DisableAutoplayOnPowerSavingExperiment$Config getConfig(QuickExperimentParameters parameters) {
    return new DisableAutoplayOnPowerSavingExperiment$Config(
        parameters.getBoolean("use_power_saving_autoplay", false),
        parameters.getFloat("power_saving_battery_level", 0f)
    );
  }

  public static DisableAutoplayOnPowerSavingExperiment getInstance() {
    return create();
  }

  private static DisableAutoplayOnPowerSavingExperiment create() {
    return new DisableAutoplayOnPowerSavingExperiment();
  }

  @Inject
  public DisableAutoplayOnPowerSavingExperiment() {
  }
}
