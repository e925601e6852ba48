package com.facebook.video.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * The inline video player experiment ("video_inline"); the alpha and beta variants read the same
 * parameters under their own names.
 */
public class InlineVideoPlayerExperiment implements QuickExperiment<InlineVideoPlayerExperiment$Config> {
  @Inject
  public InlineVideoPlayerExperiment() {
  }

  /**
   * A new instance on every call; the injector is not used.
   */
  public static InlineVideoPlayerExperiment getInstance(InjectorLike injector) {
    return new InlineVideoPlayerExperiment();
  }

  @Override
  public InlineVideoPlayerExperiment$Config getConfig(QuickExperimentParameters parameters) {
    return new InlineVideoPlayerExperiment$Config(parameters.getBoolean("enabled", false));
  }

  /**
   * Reads the config through the controller; logs no exposure.
   */
  public boolean isEnabled(QuickExperimentController quickExperimentController) {
    return quickExperimentController.getConfig(this).enabled;
  }
}
