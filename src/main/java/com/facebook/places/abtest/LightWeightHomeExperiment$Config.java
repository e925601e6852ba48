package com.facebook.places.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * The experiment values read once when the config is made.
 */
@Immutable
public class LightWeightHomeExperiment$Config {
  public final boolean enabled;

  LightWeightHomeExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }
}
