package com.facebook.timeline.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;

import javax.annotation.concurrent.Immutable;

/**
 * Holds the experiment's parameters; its flags are read from them when used rather than copied at
 * construction.
 */
@Immutable
public class GeneratedTimelinePostButtonExperiment$Config {
  /** The experiment's parameters, read when the config is used. */
  final QuickExperimentParameters params;

  // Package-level entry point; the byte argument only selects this overload.
  GeneratedTimelinePostButtonExperiment$Config(QuickExperimentParameters params, byte unused) {
    this(params);
  }

  private GeneratedTimelinePostButtonExperiment$Config(QuickExperimentParameters params) {
    this.params = params;
  }

  /** Whether the timeline's action bar has the post button; false when the parameters don't say. */
  public final boolean isEnabled() {
    return params.getBoolean("enabled", false);
  }
}
