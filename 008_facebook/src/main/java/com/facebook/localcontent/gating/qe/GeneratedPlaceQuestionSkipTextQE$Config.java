/*
 * Immutable holder for one set of place question skip text parameters; only code in this package
 * can construct it.
 */
package com.facebook.localcontent.gating.qe;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;

import javax.annotation.concurrent.Immutable;

@Immutable
public class GeneratedPlaceQuestionSkipTextQE$Config {
  private final QuickExperimentParameters parameters;

  GeneratedPlaceQuestionSkipTextQE$Config(QuickExperimentParameters parameters) {
    this.parameters = parameters;
  }

}
