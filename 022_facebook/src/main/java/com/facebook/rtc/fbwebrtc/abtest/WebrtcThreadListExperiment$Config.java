/*
 * Reads one boolean flag, enhance_missed_call, defaulting to false, into a public mutable field at
 * construction.
 */
package com.facebook.rtc.fbwebrtc.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;

public class WebrtcThreadListExperiment$Config {

  public boolean enhanceMissedCall;

  WebrtcThreadListExperiment$Config(QuickExperimentParameters params) {
    enhanceMissedCall = params.getBoolean("enhance_missed_call",false);
  }
}
