/*
 * Carries the parameters given to its experiment's getConfig and answers isEnabled from their
 * is_enabled boolean, which is false by default. The field is final and set once; the byte
 * parameter only routes callers to the private constructor.
 */
package com.facebook.feed.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;

import javax.annotation.concurrent.Immutable;

@Immutable
public class GeneratedSmarterGapFetchExperiment$Config {
  private final QuickExperimentParameters parameters;

  // Package-level entry point used by the experiment class.
  GeneratedSmarterGapFetchExperiment$Config(QuickExperimentParameters parameters, byte marker) {
    this(parameters);
  }

  private GeneratedSmarterGapFetchExperiment$Config(QuickExperimentParameters parameters) {
    this.parameters = parameters;
  }

  public final boolean isEnabled() {
    return parameters.getBoolean("is_enabled", false);
  }

}
