/*
 * Turns an experiment group's parameters into a face detection config, in which
 * use_max_screen_dimension is false wherever the group leaves it unset.
 */
package com.facebook.facedetection.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * The "fb4a_facedetection" experiment; off unless its group sets use_max_screen_dimension.
 */
public class FaceDetectionQE implements QuickExperiment<FaceDetectionQE$Config> {
  @Inject
  public FaceDetectionQE() {
  }

  /**
   * Builds a new experiment on every call without reading the injector; the experiment keeps no
   * state, so separate instances answer alike.
   */
  public static FaceDetectionQE getInstance(InjectorLike injector) {
    return new FaceDetectionQE();
  }

  @Override
  public FaceDetectionQE$Config getConfig(QuickExperimentParameters parameters) {
    // Each call builds a new config from the given parameters; nothing is cached here.
    return new FaceDetectionQE$Config(parameters.getBoolean("use_max_screen_dimension", false));
  }
}
