package com.facebook.rtc.fbwebrtc.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * Holds the icon id read from "call_button_id".
 */
@Immutable
public class RtcCallButtonIconExperiment$Config {
  public final int callButtonId;

  RtcCallButtonIconExperiment$Config(int callButtonId) {
    this.callButtonId = callButtonId;
  }
}
