/*
 * Turns experiment parameters into an immutable thread-cap config. getConfig hands back what
 * buildConfig makes from the on switch and one cap per connection quality. getInstance ignores its
 * injector and keeps one shared instance made on first call.
 */
package com.facebook.http.qe;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Caps the threads of the image network executor by connection quality. Off unless the
 * experiment turns it on; missing caps leave every quality at 4 threads.
 */
@Singleton
public class ImageNetworkCapExperiment implements QuickExperiment {
  private static final int DEFAULT_THREADS_CAP = 4;

  private static ImageNetworkCapExperiment instance;

  @Inject
  public ImageNetworkCapExperiment() {
  }

  public ImageNetworkCapExperiment$Config buildConfig(QuickExperimentParameters parameters) {
    // Each missing parameter falls back on its own: "enabled" to false and each cap to 4. Setting
    // only poor_threads_cap=2 gives caps of 2, 4, 4 and 4.
    return new ImageNetworkCapExperiment$Config(
        parameters.getBoolean("enabled", false),
        parameters.getInt("poor_threads_cap", DEFAULT_THREADS_CAP),
        parameters.getInt("moderate_threads_cap", DEFAULT_THREADS_CAP),
        parameters.getInt("good_threads_cap", DEFAULT_THREADS_CAP),
        parameters.getInt("excellent_threads_cap", DEFAULT_THREADS_CAP));
  }

  @Override
  public Object getConfig(QuickExperimentParameters params) {
    return buildConfig(params);
  }

  /**
   * Synchronized on the class, so concurrent first calls still create a single instance.
   */
  public static synchronized ImageNetworkCapExperiment getInstance(
      @Nullable InjectorLike injector) {
    if (instance == null) {
      instance = new ImageNetworkCapExperiment();
    }
    return instance;
  }
}
