package com.facebook.rtc.fbwebrtc.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;

/**
 * Holds the group's parameters as given, to be read by key.
 */
public class WebrtcEchoExperiment$Config {
  private final QuickExperimentParameters parameters;

  WebrtcEchoExperiment$Config(QuickExperimentParameters parameters) {
    this.parameters = parameters;
  }

  public QuickExperimentParameters getParameters() {
    return parameters;
  }
}
