/*
 * Gives the protiles experiment one shared instance and turns the experiment's parameters into an
 * immutable Config of six values. The instance is built on first demand under a class lock. The
 * config is rebuilt from the parameters on each getConfig call.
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
 * How the friends and photos tiles (protiles) of a timeline load and look.
 */
@Singleton
public class TimelineProtilesExperimentUniverse implements QuickExperiment<TimelineProtilesExperimentUniverse$Config> {
  /**
   * Volatile, so a thread that reads it outside the lock sees a fully built instance.
   */
  private static volatile TimelineProtilesExperimentUniverse instance;

  @Inject
  public TimelineProtilesExperimentUniverse() {
  }

  /** The one instance; null while none was built and the injector is null. */
  @Nullable
  public static TimelineProtilesExperimentUniverse getInstance(@Nullable InjectorLike injector) {
    // The injector only gates creation and nothing is taken from it; a null injector leaves the
    // instance unbuilt.
    if (instance == null && injector != null) {
      synchronized (TimelineProtilesExperimentUniverse.class) {
        // Checked again under the lock, since two threads can both pass the outer check before
        // either builds one.
        if (instance == null) {
          instance = new TimelineProtilesExperimentUniverse();
        }
      }
    }
    return instance;
  }

  public static Lazy<TimelineProtilesExperimentUniverse> getLazy(InjectorLike injector) {
    return new Provider_TimelineProtilesExperimentUniverse__com_facebook_timeline_abtest_TimelineProtilesExperimentUniverse__INJECTED_BY_TemplateInjector(injector);
  }

  public final String getName() {
    return "android_protiles_exp_suite";
  }

  @Override
  public final Object getConfig(QuickExperimentParameters parameters) {
    // Each absent parameter takes its default, so with none set the flags are false and every
    // count and the image size are 0.
    return new TimelineProtilesExperimentUniverse$Config(
        parameters.getBoolean("enabled", false),
        parameters.getInt("max_protiles", 0),
        parameters.getInt("max_items", 0),
        parameters.getInt("image_size", 0),
        parameters.getBoolean("remove_load_more_top_padding", false),
        parameters.getBoolean("use_slim_navtiles", false));
  }
}
