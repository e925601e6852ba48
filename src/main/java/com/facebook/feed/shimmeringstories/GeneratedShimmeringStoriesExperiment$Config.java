/*
 * Holds one user's parameters for the shimmering stories experiment, fixed at construction; the
 * package-private constructor means only code in this package can build it.
 */
package com.facebook.feed.shimmeringstories;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;

import javax.annotation.concurrent.Immutable;

/**
 * The parameters of the android_shimmering_stories_05_07 experiment for this user.
 */
@Immutable
public class GeneratedShimmeringStoriesExperiment$Config {
  private final QuickExperimentParameters parameters;

  GeneratedShimmeringStoriesExperiment$Config(QuickExperimentParameters parameters, byte ignored) {
    this.parameters = parameters;
  }
}
