package com.facebook.facedetection.gating;

import com.facebook.inject.AbstractProvider;

/**
 * Provider that builds a new FaceDetectionGatekeeperSetProvider on each call.
 */
public final class FaceDetectionGatekeeperSetProviderAutoProvider extends AbstractProvider<FaceDetectionGatekeeperSetProvider> {
  @Override
  public FaceDetectionGatekeeperSetProvider get() {
    return new FaceDetectionGatekeeperSetProvider();
  }
}
