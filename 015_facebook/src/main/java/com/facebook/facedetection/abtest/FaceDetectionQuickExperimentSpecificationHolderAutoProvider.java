/*
 * Gives the injector a FaceDetectionQuickExperimentSpecificationHolder with no dependencies. This
 * works because the provider shares the package of the holder's package-private constructor.
 */
package com.facebook.facedetection.abtest;

import com.facebook.inject.AbstractProvider;

/**
 * Auto generated provider for {@link FaceDetectionQuickExperimentSpecificationHolder}
 */
public final class FaceDetectionQuickExperimentSpecificationHolderAutoProvider extends AbstractProvider<FaceDetectionQuickExperimentSpecificationHolder> {
  @Override
  public FaceDetectionQuickExperimentSpecificationHolder get() {
    return new FaceDetectionQuickExperimentSpecificationHolder();
  }
}
