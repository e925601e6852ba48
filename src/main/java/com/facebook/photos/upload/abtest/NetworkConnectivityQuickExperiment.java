package com.facebook.photos.upload.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProviderLazy;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Which network changes the upload network receiver passes on; both off unless the group's
 * "notifyOnWifi" and "notifyOnImprovement" say otherwise.
 */
@Singleton
public class NetworkConnectivityQuickExperiment
    implements QuickExperiment<NetworkConnectivityQuickExperiment$Config> {
  @Inject
  public NetworkConnectivityQuickExperiment() {
  }

  @Override
  public NetworkConnectivityQuickExperiment$Config getConfig(QuickExperimentParameters parameters) {
    return new NetworkConnectivityQuickExperiment$Config(
        parameters.getBoolean("notifyOnWifi", false),
        parameters.getBoolean("notifyOnImprovement", false));
  }

  /** The experiment, made on the first get(). */
  public static Lazy<NetworkConnectivityQuickExperiment> getLazy(InjectorLike injector) {
    return ProviderLazy.of(new Provider<NetworkConnectivityQuickExperiment>() {
      @Override
      public NetworkConnectivityQuickExperiment get() {
        return new NetworkConnectivityQuickExperiment();
      }
    });
  }
}
