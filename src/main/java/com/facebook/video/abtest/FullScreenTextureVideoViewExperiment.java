/*
 * Turns the experiment's parameters into its config by reading a single boolean,
 * "use_full_screen_texture_video_view".
 */
package com.facebook.video.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;

/**
 * The "android_video_full_screen_texture_view" experiment; off unless its group turns it on.
 */
public class FullScreenTextureVideoViewExperiment
    implements QuickExperiment<FullScreenTextureVideoViewExperiment$Config> {
  @Inject
  public FullScreenTextureVideoViewExperiment() {
  }

  @Override
  public FullScreenTextureVideoViewExperiment$Config getConfig(QuickExperimentParameters parameters) {
    // False is the default when the parameters carry no such key.
    return new FullScreenTextureVideoViewExperiment$Config(
        parameters.getBoolean("use_full_screen_texture_video_view", false));
  }
}
