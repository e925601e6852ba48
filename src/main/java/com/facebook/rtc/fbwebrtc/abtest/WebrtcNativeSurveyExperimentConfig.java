package com.facebook.rtc.fbwebrtc.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;

/**
 * The call-survey experiment's parameters, handed to the native call engine as they are.
 */
public class WebrtcNativeSurveyExperimentConfig extends WebrtcNativeExperiment$Config {
  public WebrtcNativeSurveyExperimentConfig(QuickExperimentParameters parameters) {
    super(parameters);
  }
}
