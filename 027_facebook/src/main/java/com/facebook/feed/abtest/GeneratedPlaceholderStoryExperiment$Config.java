/*
 * Immutable wrapper around one QuickExperimentParameters set; isEnabled reads the boolean
 * is_enabled and yields false when it is absent. The package constructor drops its byte argument
 * and delegates to the private one.
 */
package com.facebook.feed.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;

import javax.annotation.concurrent.Immutable;

@Immutable
public class GeneratedPlaceholderStoryExperiment$Config {
  private final QuickExperimentParameters parameters;

  // Package-level entry point used by the experiment class.
  GeneratedPlaceholderStoryExperiment$Config(QuickExperimentParameters parameters, byte marker) {
    this(parameters);
  }

  private GeneratedPlaceholderStoryExperiment$Config(QuickExperimentParameters parameters) {
    this.parameters = parameters;
  }

  public final boolean isEnabled() {
    return parameters.getBoolean("is_enabled", false);
  }

}
