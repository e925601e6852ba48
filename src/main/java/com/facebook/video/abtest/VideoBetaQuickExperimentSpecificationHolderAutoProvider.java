/*
 * get() delegates to createInstance(), which calls the no-argument constructor directly, so no
 * injector lookup happens here.
 */
package com.facebook.video.abtest;

import com.facebook.inject.AbstractProvider;

/**
 * Provider that builds a new VideoBetaQuickExperimentSpecificationHolder on each call.
 */
public final class VideoBetaQuickExperimentSpecificationHolderAutoProvider extends AbstractProvider<VideoBetaQuickExperimentSpecificationHolder> {
  @Override
  public VideoBetaQuickExperimentSpecificationHolder get() {
    return createInstance();
  }

  public VideoBetaQuickExperimentSpecificationHolder createInstance() {
    return new VideoBetaQuickExperimentSpecificationHolder();
  }
}
