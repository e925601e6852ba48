package com.facebook.composer.abtest;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ComposerLargeThumbnailQEManager {

  private final ComposerLargeThumbnailQE experiment;
  private final QuickExperimentController controller;
  
  @Inject
  public ComposerLargeThumbnailQEManager(
      QuickExperimentController controller,
      ComposerLargeThumbnailQE experiment) {
    this.controller = controller;
    this.experiment = experiment;
  }

  /**
   * Logs an exposure on every call before reading the config, so call it only where the thumbnail
   * choice applies.
   */
  public boolean isEnabled() {
    controller.logExposure(experiment);
    return controller.<ComposerLargeThumbnailQE$Config>getConfig(experiment).shouldUseLargeThumbnail;
  }
  
}
