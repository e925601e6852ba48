package com.facebook.video.abtest;

import com.facebook.inject.AbstractProvider;

/**
 * Provider that builds a new VideoCacheExperiment on each call.
 */
public final class VideoCacheExperimentAutoProvider extends AbstractProvider<VideoCacheExperiment> {
  @Override
  public VideoCacheExperiment get() {
    return createInstance();
  }

  public VideoCacheExperiment createInstance() {
    return new VideoCacheExperiment();
  }
}
