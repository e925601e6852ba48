/*
 * Gives the selfie-camera-first experiment one shared instance, built lazily under a class lock.
 * It maps the parameters "enabled", "value" and "photo_count" into an immutable Config.
 */
package com.facebook.timeline.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Whether taking a new profile picture opens the front camera first, with its animation.
 */
@Singleton
public class TimelineSelfieCamFirstExperiment implements QuickExperiment<TimelineSelfieCamFirstExperiment$Config> {
  /**
   * Volatile, so the lock-free read in getInstance sees a fully constructed object.
   */
  private static volatile TimelineSelfieCamFirstExperiment instance;

  @Inject
  public TimelineSelfieCamFirstExperiment() {
  }

  /** The one instance; null while none was built and the injector is null. */
  @Nullable
  public static TimelineSelfieCamFirstExperiment getInstance(@Nullable InjectorLike injector) {
    // A null injector never builds the instance, so callers get null until some call passes a
    // non-null injector.
    if (instance == null && injector != null) {
      synchronized (TimelineSelfieCamFirstExperiment.class) {
        // Checked again under the lock so two racing callers cannot each build an instance.
        if (instance == null) {
          instance = new TimelineSelfieCamFirstExperiment();
        }
      }
    }
    return instance;
  }

  public static Lazy<TimelineSelfieCamFirstExperiment> getLazy(InjectorLike injector) {
    return new Provider_TimelineSelfieCamFirstExperiment__com_facebook_timeline_abtest_TimelineSelfieCamFirstExperiment__INJECTED_BY_TemplateInjector(injector);
  }

  public final String getName() {
    return "android_profile_selfie_first";
  }

  @Override
  public final Object getConfig(QuickExperimentParameters parameters) {
    // Each missing parameter takes its default, leaving enabled false and both numbers 0.
    return new TimelineSelfieCamFirstExperiment$Config(
        parameters.getBoolean("enabled", false),
        parameters.getInt("value", 0),
        parameters.getInt("photo_count", 0));
  }
}
