/*
 * Reads the group's "enabled" parameter into a config and keeps no state of its own, so an
 * instance from getInstance behaves exactly like one built by injection.
 */
package com.facebook.video.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Whether videos are requested in the VP9 codec where the device can decode it.
 */
public class VideoCodecVP9Experiment implements QuickExperiment<VideoCodecVP9Experiment$Config> {

  /**
   * The injector goes unused; each call builds a separate instance.
   */
  public static VideoCodecVP9Experiment getInstance(InjectorLike injector) {
    return new VideoCodecVP9Experiment();
  }

  @Inject
  public VideoCodecVP9Experiment() {
  }

  @Override
  public VideoCodecVP9Experiment$Config getConfig(QuickExperimentParameters parameters) {
    // A group that sets no "enabled" parameter reads as false, so the codec stays off.
    return new VideoCodecVP9Experiment$Config(parameters.getBoolean("enabled", false));
  }
}
