package com.facebook.rtc.fbwebrtc.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;

/**
 * Holds the group's parameters as given, to be read by key.
 */
public class WebrtcAudioModeExperiment$Config {
  private final QuickExperimentParameters parameters;

  WebrtcAudioModeExperiment$Config(QuickExperimentParameters parameters) {
    this.parameters = parameters;
  }

  public QuickExperimentParameters getParameters() {
    return parameters;
  }
}
