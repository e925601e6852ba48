/*
 * Builds a Tracker for the injector from the gating, detector, experiment manager and screen
 * helper it resolves.
 */
package com.facebook.facedetection;

import com.facebook.device.ScreenUtil;
import com.facebook.facedetection.abtest.FaceDetectionQEManager;
import com.facebook.facedetection.detector.InternalFaceDetector;
import com.facebook.facedetection.gating.FaceDetectionGating;
import com.facebook.inject.AbstractProvider;

/**
 * Auto generated provider for {@link Tracker}
 */
public final class TrackerAutoProvider extends AbstractProvider<Tracker> {
  @Override
  public Tracker get() {
    // The Tracker constructor reads gating and the experiment flag right away. Because of that,
    // each get also logs an experiment exposure through FaceDetectionQEManager.isEnabled.
    return new Tracker((getInstance(FaceDetectionGating.class)), (getInstance(InternalFaceDetector.class)), (getInstance(FaceDetectionQEManager.class)), (getInstance(ScreenUtil.class)));
  }
}
