package com.facebook.push.c2dm.qe;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Reads the android_push_token_refresh experiment through the quick experiment controller; the
 * object mapper reads the experiment's JSON parameters.
 */
public class GcmTokenRefreshExperimentController {
  private final QuickExperimentController quickExperimentController;
  private final GcmTokenRefreshExperiment experiment;
  private final ObjectMapper objectMapper;

  public GcmTokenRefreshExperimentController(
      QuickExperimentController quickExperimentController,
      GcmTokenRefreshExperiment experiment,
      ObjectMapper objectMapper) {
    this.quickExperimentController = quickExperimentController;
    this.experiment = experiment;
    this.objectMapper = objectMapper;
  }
}
