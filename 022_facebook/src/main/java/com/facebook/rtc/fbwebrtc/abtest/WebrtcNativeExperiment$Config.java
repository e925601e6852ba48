/*
 * Holds the experiment parameters passed at construction and returns that same reference from
 * getParameters; the constructor is protected.
 */
package com.facebook.rtc.fbwebrtc.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;

public class WebrtcNativeExperiment$Config {
  public QuickExperimentParameters getParameters() {
    return parameters;
  }

  private QuickExperimentParameters parameters;

  protected WebrtcNativeExperiment$Config(QuickExperimentParameters parameters) {
    this.parameters = parameters;
  }
}
