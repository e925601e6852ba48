/*
 * Read-only wrapper over experiment parameters that reports whether the newsfeed recycler view is
 * enabled, passing false as the default to the parameter lookup.
 */
package com.facebook.widget.recyclerview.conversion;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;

import javax.annotation.concurrent.Immutable;

@Immutable
public class GeneratedRecyclerViewConversionExperiment$Config {
  private final QuickExperimentParameters parameters;
  GeneratedRecyclerViewConversionExperiment$Config(QuickExperimentParameters p) {
    this.parameters = p;
  }

  public final boolean isNewsfeedRecyclerViewEnabled() {
    return parameters.getBoolean("newsfeed_recyclerview", false);
  }
}
