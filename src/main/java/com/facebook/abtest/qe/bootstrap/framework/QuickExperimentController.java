package com.facebook.abtest.qe.bootstrap.framework;

import com.facebook.abtest.qe.data.QuickExperimentInfo;

/**
 * Gives an experiment's config for the current user, and logs that the user saw it.
 */
public interface QuickExperimentController {

  <CONFIG> CONFIG getConfig(BaseQuickExperiment<CONFIG> experiment);

  <CONFIG> void logExposure(BaseQuickExperiment<CONFIG> experiment);

  <CONFIG> QuickExperimentMetadata getMetadata(BaseQuickExperiment<CONFIG> experiment);

  <CONFIG> QuickExperimentInfo getExperimentInfo(BaseQuickExperiment<CONFIG> experiment);

  /**
   * Checks that the experiment is registered before its config is read; throws if not.
   */
  default <CONFIG> void prepareExperiment(BaseQuickExperiment<CONFIG> experiment) {
    getExperimentInfo(experiment);
  }

  default <CONFIG> void registerExperiment(BaseQuickExperiment<CONFIG> experiment) {
    prepareExperiment(experiment);
  }

  /**
   * Looks the experiment up again, so that configs read after this reflect its current info;
   * throws if it is not registered.
   */
  default <CONFIG> void refresh(BaseQuickExperiment<CONFIG> experiment) {
    getExperimentInfo(experiment);
  }

  /**
   * Called when a user of the experiment no longer reads it. Experiments are registered once, from
   * the modules' specifications, and stay registered: there is nothing to release.
   */
  default <CONFIG> void unregister(BaseQuickExperiment<CONFIG> experiment) {
  }
}
