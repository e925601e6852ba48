/*
 * Wraps one set of experiment parameters and reads the page menu redesign switch from them.
 */
package com.facebook.localcontent.gating.qe;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;

import javax.annotation.concurrent.Immutable;

@Immutable
public class GeneratedPageMenuRedesignQE$Config {
  private final QuickExperimentParameters parameters;

  GeneratedPageMenuRedesignQE$Config(QuickExperimentParameters parameters) {
    this.parameters = parameters;
  }

  public final boolean isRedesignEnabled() {
    // false is passed as the default when reading redesign_enabled.
    return parameters.getBoolean("redesign_enabled", false);
  }

}
