package com.facebook.video.abtest;

import com.facebook.inject.AbstractProvider;

/**
 * Provider that builds a new InlineVideoPlayerExperiment on each call.
 */
public final class InlineVideoPlayerExperimentAutoProvider extends AbstractProvider<InlineVideoPlayerExperiment> {
  @Override
  public InlineVideoPlayerExperiment get() {
    return createInstance();
  }

  public InlineVideoPlayerExperiment createInstance() {
    return new InlineVideoPlayerExperiment();
  }
}
