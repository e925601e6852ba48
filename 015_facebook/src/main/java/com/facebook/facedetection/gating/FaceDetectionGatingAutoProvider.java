/*
 * Builds FaceDetectionGating through its constructor. Each get therefore makes a new object,
 * separate from the one cached by FaceDetectionGating.getInstance.
 */
package com.facebook.facedetection.gating;

import com.facebook.device.CpuCapabilities;
import com.facebook.inject.AbstractProvider;

/**
 * Auto generated provider for {@link FaceDetectionGating}
 */
public final class FaceDetectionGatingAutoProvider extends AbstractProvider<FaceDetectionGating> {
  @Override
  public FaceDetectionGating get() {
    return new FaceDetectionGating((getInstanceWithAnnotation(Boolean.class, IsFaceDetectionEnabled.class)), (getInstance(CpuCapabilities.class)));
  }
}
