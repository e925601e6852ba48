/*
 * Reads the face detection experiment's config once, at construction, and answers whether it is
 * enabled. Each isEnabled call also records an exposure with the controller.
 */
package com.facebook.facedetection.abtest;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FaceDetectionQEManager {
  private final QuickExperimentController controller;
  private final FaceDetectionQE qe;
  private final FaceDetectionQE.Config config;

  @Inject
  public FaceDetectionQEManager(QuickExperimentController controller, FaceDetectionQE qe) {
    this.controller = controller;
    this.qe = qe;
    // The cast requires the controller to return a FaceDetectionQE.Config for this experiment; any
    // other type throws ClassCastException here.
    this.config = (FaceDetectionQE.Config) controller.getConfig(qe);
  }

  public boolean isEnabled() {
    // The exposure is logged before the flag is read, on every call, even though the config never
    // changes.
    controller.logExposure(qe);
    return config.enabled;
  }
}
