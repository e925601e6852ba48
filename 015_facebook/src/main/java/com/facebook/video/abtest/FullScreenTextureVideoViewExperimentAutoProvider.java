/*
 * Supplies a new FullScreenTextureVideoViewExperiment on every get call. get forwards to
 * createInstance, which calls the no-argument constructor directly, so nothing is cached or shared
 * between calls.
 */
package com.facebook.video.abtest;

import com.facebook.inject.AbstractProvider;

public final class FullScreenTextureVideoViewExperimentAutoProvider extends AbstractProvider<FullScreenTextureVideoViewExperiment> {
  @Override
  public FullScreenTextureVideoViewExperiment get() {
    return createInstance();
  }

  public FullScreenTextureVideoViewExperiment createInstance() {
    return new FullScreenTextureVideoViewExperiment();
  }
}
