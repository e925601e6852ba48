/*
 * Turns quick-experiment parameters into a config holding one boolean read from the "enable" key.
 * Each getInstance call builds a fresh instance through createInstance, which does not use the
 * injector it is given.
 */
package com.facebook.feed.ui.fullscreenvideoplayer.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class FullScreenPlayerHdExperiment implements QuickExperiment<FullScreenPlayerHdExperiment$Config> {

  private static FullScreenPlayerHdExperiment createInstance(InjectorLike injector) {
    return new FullScreenPlayerHdExperiment();
  }

  public static FullScreenPlayerHdExperiment getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public FullScreenPlayerHdExperiment() {}

  @Override
  public FullScreenPlayerHdExperiment$Config getConfig(QuickExperimentParameters parameters) {
      // A missing "enable" parameter yields false, so the HD option stays off unless the
      // experiment supplies a value.
      boolean enable = parameters.getBoolean("enable", false);
      return new FullScreenPlayerHdExperiment$Config(enable);
  }

}
