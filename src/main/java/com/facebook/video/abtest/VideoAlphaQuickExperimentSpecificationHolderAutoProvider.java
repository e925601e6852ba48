/*
 * get() delegates to createInstance(), which calls the no-argument constructor directly, so no
 * injector lookup happens here.
 */
package com.facebook.video.abtest;

import com.facebook.inject.AbstractProvider;

/**
 * Provider that builds a new VideoAlphaQuickExperimentSpecificationHolder on each call.
 */
public final class VideoAlphaQuickExperimentSpecificationHolderAutoProvider extends AbstractProvider<VideoAlphaQuickExperimentSpecificationHolder> {
  @Override
  public VideoAlphaQuickExperimentSpecificationHolder get() {
    return createInstance();
  }

  public VideoAlphaQuickExperimentSpecificationHolder createInstance() {
    return new VideoAlphaQuickExperimentSpecificationHolder();
  }
}
