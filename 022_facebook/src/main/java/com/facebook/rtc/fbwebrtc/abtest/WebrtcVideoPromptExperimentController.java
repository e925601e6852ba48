/*
 * Ties a WebrtcVideoPromptExperiment to a QuickExperimentController and forwards config lookups
 * and exposure logging for that one experiment to the controller. getInstance builds a new
 * controller per call, with a fresh experiment object and the controller obtained from the
 * injector.
 */
package com.facebook.rtc.fbwebrtc.abtest;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class WebrtcVideoPromptExperimentController {
  private final QuickExperimentController quickExperimentController;
  private final WebrtcVideoPromptExperiment videoPromptExperiment;

  @Inject
  public WebrtcVideoPromptExperimentController(WebrtcVideoPromptExperiment videoPromptExperiment,QuickExperimentController quickExperimentController) {
    this.videoPromptExperiment = videoPromptExperiment;
    this.quickExperimentController = quickExperimentController;
  }

  private static WebrtcVideoPromptExperimentController createInstance(InjectorLike injector) {
    // The injector is dereferenced here, so it must not be null.
    return new WebrtcVideoPromptExperimentController(WebrtcVideoPromptExperiment.getInstance(injector),injector.getInstance(QuickExperimentController.class));
  }

  public static WebrtcVideoPromptExperimentController getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  public WebrtcVideoPromptExperiment$Config getConfig() {
    // The controller is handed the experiment object, not its parameters; the result is returned
    // unchanged.
    WebrtcVideoPromptExperiment$Config config = quickExperimentController.getConfig(videoPromptExperiment);
    return config;
  }

  public void logExposure() {
    quickExperimentController.logExposure(videoPromptExperiment);
  }
}
