package com.facebook.rtc.fbwebrtc.abtest;

import javax.annotation.concurrent.Immutable;

@Immutable
public class WebrtcVideoPromptExperiment$Config {
  public final boolean playSound;
  public final boolean showDialog;
  public final boolean enableVideo;

  /**
   * Arguments come showDialog first, then playSound, the reverse of the field declaration order;
   * enableVideo last.
   */
  WebrtcVideoPromptExperiment$Config(
      boolean showDialog_in, boolean playSound_in, boolean enableVideo_in) {
    showDialog = showDialog_in;
    playSound = playSound_in;
    enableVideo = enableVideo_in;
  }
}
