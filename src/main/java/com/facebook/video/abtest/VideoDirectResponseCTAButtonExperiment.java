package com.facebook.video.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.annotation.concurrent.Immutable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Whether video direct-response ads get their call-to-action attachment, and whether that
 * attachment shows its button.
 */
@Singleton
public class VideoDirectResponseCTAButtonExperiment
    implements QuickExperiment<VideoDirectResponseCTAButtonExperiment.Config> {

  /**
   * The experiment's values, read once when the config is made.
   */
  @Immutable
  public static class Config {
    public final boolean enabled;
    public final boolean showButton;

    Config(boolean enabled, boolean showButton) {
      this.enabled = enabled;
      this.showButton = showButton;
    }
  }

  private static VideoDirectResponseCTAButtonExperiment sInstance;

  @Inject
  public VideoDirectResponseCTAButtonExperiment() {
  }

  public static VideoDirectResponseCTAButtonExperiment getInstance(InjectorLike injector) {
    synchronized (VideoDirectResponseCTAButtonExperiment.class) {
      if (sInstance == null) {
        sInstance = new VideoDirectResponseCTAButtonExperiment();
      }
      return sInstance;
    }
  }

  public final String getExperimentName() {
    return "video_direct_response_cta_button";
  }

  /**
   * Off, with the button shown, while the parameters say nothing.
   */
  @Override
  public final Object getConfig(QuickExperimentParameters parameters) {
    return new Config(
        parameters.getBoolean("enabled", false),
        parameters.getBoolean("show_button", true));
  }
}
