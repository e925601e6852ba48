/*
 * Typed view over one experiment's parameters that answers whether the single-section cursor is
 * on.
 */
package com.facebook.timeline.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;

import javax.annotation.concurrent.Immutable;

@Immutable
public class GeneratedTimelineSingleSectionCursorExperiment$Config {
  private final QuickExperimentParameters params;

  // Package-level entry point; the byte argument only selects this overload.
  GeneratedTimelineSingleSectionCursorExperiment$Config(QuickExperimentParameters params, byte unused) {
    this(params);
  }

  private GeneratedTimelineSingleSectionCursorExperiment$Config(QuickExperimentParameters params) {
    this.params = params;
  }

  /**
   * Reads use_cursor again on every call, passing false as the default value.
   */
  public final boolean isCursorEnabled() {
    return params.getBoolean("use_cursor", false);
  }

}
