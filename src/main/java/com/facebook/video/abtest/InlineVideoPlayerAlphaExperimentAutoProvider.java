/*
 * get() delegates to createInstance(), which calls the no-argument constructor directly, so no
 * injector lookup happens here.
 */
package com.facebook.video.abtest;

import com.facebook.inject.AbstractProvider;

/**
 * Provider that builds a new InlineVideoPlayerAlphaExperiment on each call.
 */
public final class InlineVideoPlayerAlphaExperimentAutoProvider extends AbstractProvider<InlineVideoPlayerAlphaExperiment> {
  @Override
  public InlineVideoPlayerAlphaExperiment get() {
    return createInstance();
  }

  public InlineVideoPlayerAlphaExperiment createInstance() {
    return new InlineVideoPlayerAlphaExperiment();
  }
}
