package com.facebook.widget.recyclerview.staging.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;

import javax.annotation.concurrent.Immutable;

/**
 * Read-only view over the parameters of the list view staging experiment: how many views are
 * bound ahead of the last visible position and how many are kept behind it. A missing parameter
 * reads as 0, which stages nothing.
 */
@Immutable
public class GeneratedRecyclerViewStagingExperiment$Config {
  private final QuickExperimentParameters parameters;

  GeneratedRecyclerViewStagingExperiment$Config(QuickExperimentParameters parameters) {
    this.parameters = parameters;
  }

  public final int getAheadCount() {
    return parameters.getInt("ahead_count", 0);
  }

  public final int getBehindCount() {
    return parameters.getInt("behind_count", 0);
  }
}
