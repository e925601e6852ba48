/*
 * Immutable wrapper that keeps the raw experiment parameters as given. Its package-private
 * constructor is called by the experiment's buildConfig.
 */
package com.facebook.caspian.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;

import javax.annotation.concurrent.Immutable;

@Immutable
public class GeneratedCaspianChevronBottomsheetQuickExperiment$Config {
  private final QuickExperimentParameters parameters;

  GeneratedCaspianChevronBottomsheetQuickExperiment$Config(QuickExperimentParameters parameters) {
    this.parameters = parameters;
  }

}
