/*
 * Builds a typed Config from experiment parameters by reading the boolean stored under "enabled".
 * getConfig, the framework-facing method, just forwards to buildConfig, and each call returns a
 * newly allocated Config with no shared state.
 */
package com.facebook.http.qe;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Whether the first queries of a cold start are primed over UDP. Off unless the experiment's "enabled" parameter says so.
 */
@Singleton
public class UDPPrimingQuickExperiment implements QuickExperiment {
  private static UDPPrimingQuickExperiment instance;

  @Inject
  public UDPPrimingQuickExperiment() {
  }

  public static UDPPrimingQuickExperiment getInstance(@Nullable InjectorLike injector) {
    // Holding the class lock across check and create stops racing first callers from each making
    // an instance.
    synchronized (UDPPrimingQuickExperiment.class) {
      if (instance == null) {
        instance = new UDPPrimingQuickExperiment();
      }
      return instance;
    }
  }

  public UDPPrimingQuickExperiment$Config buildConfig(QuickExperimentParameters parameters) {
    return new UDPPrimingQuickExperiment$Config(parameters.getBoolean("enabled", false));
  }

  @Override
  public Object getConfig(QuickExperimentParameters parameters) {
    // Object return type comes from QuickExperiment; the runtime type is
    // UDPPrimingQuickExperiment$Config.
    return buildConfig(parameters);
  }
}
