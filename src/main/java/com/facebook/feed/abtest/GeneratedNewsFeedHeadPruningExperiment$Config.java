package com.facebook.feed.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;

import javax.annotation.concurrent.Immutable;

/**
 * Config of GeneratedNewsFeedHeadPruningExperiment: reads its values from the experiment's parameters.
 */
@Immutable
public class GeneratedNewsFeedHeadPruningExperiment$Config {
  private final QuickExperimentParameters parameters;

  /** The byte is ignored; it only marks the constructor the experiment calls. */
  GeneratedNewsFeedHeadPruningExperiment$Config(QuickExperimentParameters parameters, byte ignored) {
    this.parameters = parameters;
  }
}
