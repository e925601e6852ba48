package com.facebook.video.abtest;

import com.facebook.inject.AbstractProvider;

/**
 * Provider that builds a new InlineVideoPlayerBetaExperiment on each call.
 */
public final class InlineVideoPlayerBetaExperimentAutoProvider extends AbstractProvider<InlineVideoPlayerBetaExperiment> {
  @Override
  public InlineVideoPlayerBetaExperiment get() {
    return createInstance();
  }

  public InlineVideoPlayerBetaExperiment createInstance() {
    return new InlineVideoPlayerBetaExperiment();
  }
}
