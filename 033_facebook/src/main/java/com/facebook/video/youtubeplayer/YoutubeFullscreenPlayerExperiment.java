/*
 * Turns quick-experiment parameters into a small Config saying whether full-screen playback is
 * enabled. getConfig reads one boolean and wraps it in Config. getInstance builds a fresh
 * experiment on every call, and createInstance ignores the injector it is given.
 */
package com.facebook.video.youtubeplayer;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class YoutubeFullscreenPlayerExperiment
    implements QuickExperiment<YoutubeFullscreenPlayerExperiment.Config> {

  public static class Config {
    public boolean shouldEnableFullScreen;

    Config(boolean shouldEnableFullScreen) {
      this.shouldEnableFullScreen = shouldEnableFullScreen;
    }
  }

  private static YoutubeFullscreenPlayerExperiment createInstance(InjectorLike injector) {
    return new YoutubeFullscreenPlayerExperiment();
  }

  @Inject
  public YoutubeFullscreenPlayerExperiment() {
  }

  public static YoutubeFullscreenPlayerExperiment getInstance(InjectorLike injector) {
    return YoutubeFullscreenPlayerExperiment.createInstance(injector);
  }

  @Override
  public YoutubeFullscreenPlayerExperiment.Config getConfig(QuickExperimentParameters params) {
    // A missing "enable" parameter falls back to false, so the feature stays off unless the
    // experiment turns it on.
    boolean enable = params.getBoolean("enable", false);
    return new YoutubeFullscreenPlayerExperiment.Config(enable);
  }
}
