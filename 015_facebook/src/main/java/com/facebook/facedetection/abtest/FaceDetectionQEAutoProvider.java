package com.facebook.facedetection.abtest;

import com.facebook.inject.AbstractProvider;

/**
 * Auto generated provider for {@link FaceDetectionQE}
 */
public final class FaceDetectionQEAutoProvider extends AbstractProvider<FaceDetectionQE> {
  @Override
  public FaceDetectionQE get() {
    // The experiment has no dependencies; its binding makes it a singleton.
    return new FaceDetectionQE();
  }
}
