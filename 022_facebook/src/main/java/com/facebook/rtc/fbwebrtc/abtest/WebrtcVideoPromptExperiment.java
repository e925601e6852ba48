/*
 * Defines the video prompt experiment, which reads three boolean flags into an immutable
 * WebrtcVideoPromptExperiment$Config. Unlike the other experiments here it keeps no static
 * instance: getInstance returns a new object on each call.
 */
package com.facebook.rtc.fbwebrtc.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class WebrtcVideoPromptExperiment implements QuickExperiment<WebrtcVideoPromptExperiment$Config> {

  /**
   * Keys are passed in the constructor's order: show_dialog, play_sound, then enable_video.
   */
  @Override // com.facebook.abtest.qe.bootstrap.framework.QuickExperiment
  public WebrtcVideoPromptExperiment$Config getConfig(QuickExperimentParameters params) {
    // Missing keys leave showDialog, playSound and enableVideo false.
    return new WebrtcVideoPromptExperiment$Config(params.getBoolean("show_dialog",false),params.getBoolean("play_sound",false),params.getBoolean("enable_video",false));
  }

  @Inject
  public WebrtcVideoPromptExperiment() {
  }

  private static WebrtcVideoPromptExperiment createInstance(InjectorLike injector) {
    return new WebrtcVideoPromptExperiment();
  }

  public static WebrtcVideoPromptExperiment getInstance(InjectorLike injector) {
    return createInstance(injector);
  }
}
