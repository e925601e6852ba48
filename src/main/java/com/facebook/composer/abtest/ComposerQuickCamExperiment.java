/*
 * Turns the experiment's parameters into a ComposerQuickCamExperiment$Config that holds only the
 * "enabled" flag.
 */
package com.facebook.composer.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Whether the composer offers its quick camera.
 */
@Singleton
public class ComposerQuickCamExperiment implements QuickExperiment<ComposerQuickCamExperiment$Config> {

  @Inject
  public ComposerQuickCamExperiment() {
  }

  /**
   * Builds a new instance on every call and does not use the injector; the class holds no state,
   * so any instance gives the same config for the same parameters.
   */
  public static ComposerQuickCamExperiment getInstance(InjectorLike injector) {
    return new ComposerQuickCamExperiment();
  }

  /**
   * "enabled" defaults to false.
   */
  @Override
  public ComposerQuickCamExperiment$Config getConfig(QuickExperimentParameters parameters) {
    return new ComposerQuickCamExperiment$Config(parameters.getBoolean("enabled", false));
  }
}
