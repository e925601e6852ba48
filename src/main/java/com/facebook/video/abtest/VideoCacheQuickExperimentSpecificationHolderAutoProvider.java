/*
 * get just delegates to createInstance, which calls the holder's no-argument constructor; no
 * instance is kept between calls, so code that needs one shared holder has to keep it itself.
 */
package com.facebook.video.abtest;

import com.facebook.inject.AbstractProvider;

/**
 * Provider that builds a new VideoCacheQuickExperimentSpecificationHolder on each call.
 */
public final class VideoCacheQuickExperimentSpecificationHolderAutoProvider extends AbstractProvider<VideoCacheQuickExperimentSpecificationHolder> {
  @Override
  public VideoCacheQuickExperimentSpecificationHolder get() {
    return createInstance();
  }

  public VideoCacheQuickExperimentSpecificationHolder createInstance() {
    return new VideoCacheQuickExperimentSpecificationHolder();
  }
}
