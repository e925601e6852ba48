/*
 * Supplies a new VideoPlayCountExperiment on each get. get forwards to createInstance, which calls
 * the constructor directly.
 */
package com.facebook.video.abtest;

import com.facebook.inject.AbstractProvider;

public final class VideoPlayCountExperimentAutoProvider extends AbstractProvider<VideoPlayCountExperiment> {
  @Override
  public VideoPlayCountExperiment get() {
    return createInstance();
  }

  public VideoPlayCountExperiment createInstance() {
    return new VideoPlayCountExperiment();
  }
}
