/*
 * Builds a FaceDetectionQEManager from the quick-experiment controller and the FaceDetectionQE it
 * resolves. The manager fetches its config from the controller as soon as it is constructed.
 */
package com.facebook.facedetection.abtest;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.inject.AbstractProvider;

/**
 * Auto generated provider for {@link FaceDetectionQEManager}
 */
public final class FaceDetectionQEManagerAutoProvider extends AbstractProvider<FaceDetectionQEManager> {
  @Override
  public FaceDetectionQEManager get() {
    return new FaceDetectionQEManager((getInstance(QuickExperimentController.class)), (getInstance(FaceDetectionQE.class)));
  }
}
