/*
 * A single read-only flag.
 */
package com.facebook.ui.images.abtest.newpipeline;

import javax.annotation.concurrent.Immutable;

/**
 * Parsed config of the prioritization experiment.
 */
@Immutable
public class PrioritizationExperiment$Config {
  /**
   * PrioritizationExperiment.getConfig fills this from prioritization_enabled, false when absent.
   */
  public final boolean enabled;

  PrioritizationExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }
}
