/*
 * Creates a fresh VideoPlayCountQuickExperimentSpecificationHolder on each get. get forwards to
 * createInstance, which calls the no-argument constructor directly instead of resolving it through
 * the injector.
 */
package com.facebook.video.abtest;

import com.facebook.inject.AbstractProvider;

public final class VideoPlayCountQuickExperimentSpecificationHolderAutoProvider extends AbstractProvider<VideoPlayCountQuickExperimentSpecificationHolder> {
  @Override
  public VideoPlayCountQuickExperimentSpecificationHolder get() {
    return createInstance();
  }

  public VideoPlayCountQuickExperimentSpecificationHolder createInstance() {
    return new VideoPlayCountQuickExperimentSpecificationHolder();
  }
}
