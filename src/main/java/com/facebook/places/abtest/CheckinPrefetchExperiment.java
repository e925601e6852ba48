/*
 * Turns the experiment's parameters into a config, and keeps one instance per process, made on
 * first use and reached either directly or through a Lazy wrapper.
 */
package com.facebook.places.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Quick experiment for prefetching the places of the check-in picker.
 */
@Singleton
public class CheckinPrefetchExperiment implements QuickExperiment<CheckinPrefetchExperiment$Config> {
  private static CheckinPrefetchExperiment instance;

  @Inject
  CheckinPrefetchExperiment() {
  }

  /**
   * The injector is never read, so null works here; synchronized keeps two threads from making two
   * instances.
   */
  public static synchronized CheckinPrefetchExperiment getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      instance = new CheckinPrefetchExperiment();
    }
    return instance;
  }

  /**
   * Nothing is made until get is first called.
   */
  public static Lazy<CheckinPrefetchExperiment> getLazyInstance(final InjectorLike injector) {
    return new Lazy<CheckinPrefetchExperiment>() {
      @Override
      public CheckinPrefetchExperiment get() {
        return getInstance(injector);
      }
    };
  }

  @Override
  public Object getConfig(QuickExperimentParameters parameters) {
    // A missing should_prefetch parameter gives false, so prefetching stays off unless the
    // parameters turn it on.
    return new CheckinPrefetchExperiment$Config(parameters.getBoolean("should_prefetch", false));
  }
}
