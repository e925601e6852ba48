/*
 * Turns experiment parameters into a typed config carrying one boolean read from the "enabled"
 * key. The experiment framework calls getConfig, which delegates to buildConfig, so both paths
 * give a new Config object on each call with the same flag.
 */
package com.facebook.http.qe;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Whether TLS sessions are kept across app starts. Off unless the experiment's "enabled" parameter says so.
 */
@Singleton
public class PersistentSSLCacheQuickExperiment implements QuickExperiment {
  private static PersistentSSLCacheQuickExperiment instance;

  @Inject
  public PersistentSSLCacheQuickExperiment() {
  }

  public static PersistentSSLCacheQuickExperiment getInstance(@Nullable InjectorLike injector) {
    // Locking on the class object makes concurrent first calls agree on one lazily created
    // instance.
    synchronized (PersistentSSLCacheQuickExperiment.class) {
      if (instance == null) {
        instance = new PersistentSSLCacheQuickExperiment();
      }
      return instance;
    }
  }

  public PersistentSSLCacheQuickExperiment$Config buildConfig(QuickExperimentParameters parameters) {
    return new PersistentSSLCacheQuickExperiment$Config(parameters.getBoolean("enabled", false));
  }

  @Override
  public Object getConfig(QuickExperimentParameters parameters) {
    // Returns Object as QuickExperiment declares; callers cast it to the Config type that
    // buildConfig returns.
    return buildConfig(parameters);
  }
}
