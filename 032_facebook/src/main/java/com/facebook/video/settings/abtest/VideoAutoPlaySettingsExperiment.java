/*
 * Defines the quick experiment video_android_autoplay_settings_v2 and turns its parameters into a
 * config holding one flag. The flag is read from the boolean parameter "enable", with false as the
 * default. getInstance builds a new instance on every call rather than sharing one.
 */
package com.facebook.video.settings.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;

/**
 * Experiment to enable/disable video autoplay settings.
 *
 */
public class VideoAutoPlaySettingsExperiment implements QuickExperiment<VideoAutoPlaySettingsExperiment$Config> {

  @Inject
  public VideoAutoPlaySettingsExperiment() {
    // Default Constructor
  }

  @Override
  public final VideoAutoPlaySettingsExperiment$Config getConfig(QuickExperimentParameters parameters) {
    return buildConfig(parameters);
  }

  private static VideoAutoPlaySettingsExperiment$Config buildConfig(QuickExperimentParameters parameters) {
    boolean enable = parameters.getBoolean("enable", false);
    return new VideoAutoPlaySettingsExperiment$Config(enable);
  }

  public final String getExperimentName() {
    return "video_android_autoplay_settings_v2";
  }

  public static VideoAutoPlaySettingsExperiment getInstance() {
    return createInstance();
  }

  private static VideoAutoPlaySettingsExperiment createInstance() {
    return new VideoAutoPlaySettingsExperiment();
  }
}
