/*
 * Maps experiment parameters to a typed Config whose only field is the boolean under the "enabled"
 * key. The framework reaches it through getConfig, which hands off to buildConfig; each call
 * allocates a new Config, so callers share no state.
 */
package com.facebook.http.qe;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Whether the app traces the route of failed requests. Off unless the experiment's "enabled" parameter says so.
 */
@Singleton
public class TracerouteQuickExperiment implements QuickExperiment {
  private static TracerouteQuickExperiment instance;

  @Inject
  public TracerouteQuickExperiment() {
  }

  public static TracerouteQuickExperiment getInstance(@Nullable InjectorLike injector) {
    // Synchronizing on the class makes the null check and the assignment one step, so only one
    // instance is ever stored.
    synchronized (TracerouteQuickExperiment.class) {
      if (instance == null) {
        instance = new TracerouteQuickExperiment();
      }
      return instance;
    }
  }

  public TracerouteQuickExperiment$Config buildConfig(QuickExperimentParameters parameters) {
    return new TracerouteQuickExperiment$Config(parameters.getBoolean("enabled", false));
  }

  @Override
  public Object getConfig(QuickExperimentParameters parameters) {
    // Returns the typed Config as Object, as the QuickExperiment interface requires.
    return buildConfig(parameters);
  }
}
