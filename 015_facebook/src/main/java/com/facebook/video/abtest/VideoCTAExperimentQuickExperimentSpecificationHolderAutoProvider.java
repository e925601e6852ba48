/*
 * Creates a fresh VideoCTAExperimentQuickExperimentSpecificationHolder on each get. get forwards
 * to createInstance, which calls the no-argument constructor directly instead of going through the
 * injector.
 */
package com.facebook.video.abtest;

import com.facebook.inject.AbstractProvider;

public final class VideoCTAExperimentQuickExperimentSpecificationHolderAutoProvider extends AbstractProvider<VideoCTAExperimentQuickExperimentSpecificationHolder> {
  @Override
  public VideoCTAExperimentQuickExperimentSpecificationHolder get() {
    return createInstance();
  }

  public VideoCTAExperimentQuickExperimentSpecificationHolder createInstance() {
    return new VideoCTAExperimentQuickExperimentSpecificationHolder();
  }
}
