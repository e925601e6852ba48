package com.facebook.video.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * Whether autoplay stops on low battery, and the battery level at which it does.
 */
@Immutable
public class DisableAutoplayOnPowerSavingExperiment$Config {
  private final boolean enabled;
  private final float batteryLevel;

  public DisableAutoplayOnPowerSavingExperiment$Config(boolean enabled, float batteryLevel) {
    this.enabled = enabled;
    this.batteryLevel = batteryLevel;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public float getBatteryLevel() {
    return batteryLevel;
  }
}
