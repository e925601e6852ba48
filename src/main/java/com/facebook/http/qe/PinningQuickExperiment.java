/*
 * Reads the "enabled" key of the experiment parameters into a new typed Config on each call.
 * getConfig is the framework's untyped entry point and only forwards to buildConfig, so both give
 * configs with the same flag.
 */
package com.facebook.http.qe;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Whether certificate pinning is enforced. Off unless the experiment's "enabled" parameter says so.
 */
@Singleton
public class PinningQuickExperiment implements QuickExperiment {
  private static PinningQuickExperiment instance;

  @Inject
  public PinningQuickExperiment() {
  }

  public static PinningQuickExperiment getInstance(@Nullable InjectorLike injector) {
    // The class-level lock keeps two threads from each creating an instance on first use.
    synchronized (PinningQuickExperiment.class) {
      if (instance == null) {
        instance = new PinningQuickExperiment();
      }
      return instance;
    }
  }

  public PinningQuickExperiment$Config buildConfig(QuickExperimentParameters parameters) {
    return new PinningQuickExperiment$Config(parameters.getBoolean("enabled", false));
  }

  @Override
  public Object getConfig(QuickExperimentParameters parameters) {
    // Typed as Object for the QuickExperiment interface; the value is always a
    // PinningQuickExperiment$Config.
    return buildConfig(parameters);
  }
}
