/*
 * Takes its config from a quick experiment through the controller. Each getConfig call logs an
 * exposure before reading the config, so exposure is logged even when an invalid config falls back
 * to the default. The base class requests the config once for each computation.
 */
package com.facebook.videocodec.policy;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.videocodec.qe.VideoResizeExperiment;

/**
 * QE based implementation of {@link VideoResizingPolicy}. Falls back to the default config when the
 * experiment's config is not valid.
 */
public class QeVideoResizingPolicy extends AbstractVideoResizingPolicy {
  private final QuickExperimentController controller;
  private final QuickExperiment<VideoResizeExperiment.Config> experiment;

  public QeVideoResizingPolicy(QuickExperimentController controller,
      QuickExperiment<VideoResizeExperiment.Config> experiment) {
    this.controller = controller;
    this.experiment = experiment;
  }

  @Override
  protected VideoResizeExperiment.Config getConfig() {
    controller.logExposure(experiment);
    VideoResizeExperiment.Config config = controller.getConfig(experiment);
    if (!config.isValid()) {
      return VideoResizeExperiment.DEFAULT_CONFIG;
    } else {
      return config;
    }
  }
}
