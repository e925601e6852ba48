/*
 * Names the gatekeepers face detection registers. It keeps a one-element immutable set, shared and
 * returned by every getGatekeepers call.
 */
package com.facebook.facedetection.gating;

import com.facebook.gk.GatekeeperSetProvider;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

public class FaceDetectionGatekeeperSetProvider implements GatekeeperSetProvider {
  /**
   * Because the set is immutable, no caller can add to or remove from it.
   */
  private static final ImmutableSet<String> gatekeepers = ImmutableSet.of(
      "android_native_face_detector");

  @Inject
  public FaceDetectionGatekeeperSetProvider() {}

  public ImmutableSet<String> getGatekeepers() {
    return gatekeepers;
  }
}
