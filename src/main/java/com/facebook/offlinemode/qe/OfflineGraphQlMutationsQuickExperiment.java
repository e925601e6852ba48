/*
 * Turns experiment parameters into a config and keeps one lazily created shared instance for
 * static callers.
 */
package com.facebook.offlinemode.qe;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Quick experiment on sending mutations made offline once the device is back online; off unless
 * the group's parameters turn it on.
 */
@Singleton
public class OfflineGraphQlMutationsQuickExperiment
    implements QuickExperiment<OfflineGraphQlMutationsQuickExperiment$Config> {

  private static OfflineGraphQlMutationsQuickExperiment instance;

  @Inject
  public OfflineGraphQlMutationsQuickExperiment() {
  }

  /**
   * Synchronized on the class, so threads racing on the first call all get the same object; the
   * injector argument is never read and may be null.
   */
  public static synchronized OfflineGraphQlMutationsQuickExperiment getInstance(
      @Nullable InjectorLike injector) {
    if (instance == null) {
      instance = new OfflineGraphQlMutationsQuickExperiment();
    }
    return instance;
  }

  @Override
  public OfflineGraphQlMutationsQuickExperiment$Config getConfig(QuickExperimentParameters params) {
    // Builds a new config on every call, so nothing carries over from one parameter set to the
    // next.
    return new OfflineGraphQlMutationsQuickExperiment$Config(params.getBoolean("enabled", false));
  }
}
