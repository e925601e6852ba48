/*
 * get hands back whatever createInstance builds, and that is a new holder from the no-argument
 * constructor; nothing is stored between calls.
 */
package com.facebook.video.abtest;

import com.facebook.inject.AbstractProvider;

/**
 * Provider that builds a new VideoQuickExperimentSpecificationHolder on each call.
 */
public final class VideoQuickExperimentSpecificationHolderAutoProvider extends AbstractProvider<VideoQuickExperimentSpecificationHolder> {
  @Override
  public VideoQuickExperimentSpecificationHolder get() {
    return createInstance();
  }

  public VideoQuickExperimentSpecificationHolder createInstance() {
    return new VideoQuickExperimentSpecificationHolder();
  }
}
