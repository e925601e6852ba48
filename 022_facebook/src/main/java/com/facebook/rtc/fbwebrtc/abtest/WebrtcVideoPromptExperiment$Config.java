package com.facebook.rtc.fbwebrtc.abtest;

import javax.annotation.concurrent.Immutable;

@Immutable
public class WebrtcVideoPromptExperiment$Config {
  public final boolean playSound;
  public final boolean showDialog;

  /**
   * Arguments come showDialog first, then playSound, the reverse of the field declaration order.
   */
  WebrtcVideoPromptExperiment$Config(boolean showDialog_in, boolean playSound_in) {
    showDialog = showDialog_in;
    playSound = playSound_in;
  }
}
