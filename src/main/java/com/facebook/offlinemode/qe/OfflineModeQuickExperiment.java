package com.facebook.offlinemode.qe;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Quick experiment on offline mode: showing what the caches hold when the server can't be
 * reached; off unless the group's parameters turn it on.
 */
@Singleton
public class OfflineModeQuickExperiment
    implements QuickExperiment<OfflineModeQuickExperiment$Config> {

  private static OfflineModeQuickExperiment instance;

  @Inject
  public OfflineModeQuickExperiment() {
  }

  public static synchronized OfflineModeQuickExperiment getInstance(
      @Nullable InjectorLike injector) {
    if (instance == null) {
      instance = new OfflineModeQuickExperiment();
    }
    return instance;
  }

  @Override
  public OfflineModeQuickExperiment$Config getConfig(QuickExperimentParameters params) {
    return new OfflineModeQuickExperiment$Config(params.getBoolean("enabled", false));
  }
}
