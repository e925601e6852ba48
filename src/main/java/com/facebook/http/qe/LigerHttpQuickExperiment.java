/*
 * Turns experiment parameters into a one-switch config through buildConfig, which getConfig calls.
 * getInstance ignores the injector it is given and hands out one shared instance made on first
 * call.
 */
package com.facebook.http.qe;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Whether requests go through the Liger HTTP stack. Off unless the experiment's "enabled" parameter says so.
 */
@Singleton
public class LigerHttpQuickExperiment implements QuickExperiment {
  private static LigerHttpQuickExperiment instance;

  @Inject
  public LigerHttpQuickExperiment() {
  }

  public static LigerHttpQuickExperiment getInstance(@Nullable InjectorLike injector) {
    // Locking the class means that concurrent first calls create only one instance.
    synchronized (LigerHttpQuickExperiment.class) {
      if (instance == null) {
        instance = new LigerHttpQuickExperiment();
      }
      return instance;
    }
  }

  public LigerHttpQuickExperiment$Config buildConfig(QuickExperimentParameters parameters) {
    // A missing "enabled" parameter gives false.
    return new LigerHttpQuickExperiment$Config(parameters.getBoolean("enabled", false));
  }

  @Override
  public Object getConfig(QuickExperimentParameters parameters) {
    return buildConfig(parameters);
  }
}
