package com.facebook.places.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tunes the location request that the composer makes to prefetch nearby places: its priority,
 * timeout, accuracy and age limits, whether a location cached in the app session may stand in
 * for it, and whether friend suggestions are prefetched along with it.
 */
@Singleton
public class ComposerPrefetchLocationTuningExperiment
    implements QuickExperiment<ComposerPrefetchLocationTuningExperiment$Config> {
  private static ComposerPrefetchLocationTuningExperiment instance;

  @Inject
  ComposerPrefetchLocationTuningExperiment() {
  }

  public static synchronized ComposerPrefetchLocationTuningExperiment getInstance(
      @Nullable InjectorLike injectorLike) {
    if (instance == null) {
      instance = new ComposerPrefetchLocationTuningExperiment();
    }
    return instance;
  }

  /**
   * Missing parameters keep the defaults of a plain location request: off, high accuracy, 30 s
   * timeout, 1000 m accuracy and 15 minutes age limit.
   */
  public ComposerPrefetchLocationTuningExperiment$Config createConfig(
      QuickExperimentParameters parameters) {
    return new ComposerPrefetchLocationTuningExperiment$Config(
        parameters.getBoolean("enabled", false),
        parameters.getBoolean("use_balanced_power", false),
        parameters.getInt("timeout_ms", 30000),
        parameters.getInt("desired_accuracy_meters", 1000),
        parameters.getInt("age_limit_seconds", 900),
        parameters.getBoolean("use_app_session_location_cache", false),
        parameters.getBoolean("disable_friend_suggestions_prefetch", false));
  }

  public Object getConfig(QuickExperimentParameters parameters) {
    return createConfig(parameters);
  }
}
