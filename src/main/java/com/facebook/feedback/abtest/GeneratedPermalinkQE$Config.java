package com.facebook.feedback.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;

import javax.annotation.concurrent.Immutable;

/**
 * Read-only view over the parameters of the story permalink experiment; a missing parameter reads
 * as false, so the multi-row permalink is used unless the experiment asks for the legacy one.
 */
@Immutable
public class GeneratedPermalinkQE$Config {
  private final QuickExperimentParameters parameters;

  GeneratedPermalinkQE$Config(QuickExperimentParameters parameters) {
    this.parameters = parameters;
  }

  /** Whether the viewer's group is shown the legacy permalink adapter. */
  public final boolean isLegacyPermalinkEnabled() {
    return parameters.getBoolean("legacy_permalink_enabled", false);
  }

  /** Whether the legacy permalink adapter is forced, whatever the group. */
  public final boolean isLegacyPermalinkForced() {
    return parameters.getBoolean("legacy_permalink_forced", false);
  }
}
