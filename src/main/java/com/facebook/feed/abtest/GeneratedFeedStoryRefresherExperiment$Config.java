package com.facebook.feed.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;

import javax.annotation.concurrent.Immutable;

/**
 * Config of GeneratedFeedStoryRefresherExperiment: reads its values from the experiment's parameters.
 */
@Immutable
public class GeneratedFeedStoryRefresherExperiment$Config {
  private final QuickExperimentParameters parameters;

  /** The byte is ignored; it only marks the constructor the experiment calls. */
  GeneratedFeedStoryRefresherExperiment$Config(QuickExperimentParameters parameters, byte ignored) {
    this.parameters = parameters;
  }
}
