package com.facebook.timeline.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Whether a timeline's action bar offers a home screen shortcut to the profile.
 */
@Singleton
public class TimelineCreateShortcutExperiment implements QuickExperiment<TimelineCreateShortcutExperiment$Config> {
  private static volatile TimelineCreateShortcutExperiment instance;

  @Inject
  public TimelineCreateShortcutExperiment() {
  }

  /** The one instance; null while none was built and the injector is null. */
  @Nullable
  public static TimelineCreateShortcutExperiment getInstance(@Nullable InjectorLike injector) {
    if (instance == null && injector != null) {
      synchronized (TimelineCreateShortcutExperiment.class) {
        if (instance == null) {
          instance = new TimelineCreateShortcutExperiment();
        }
      }
    }
    return instance;
  }

  public final String getName() {
    return "android_shortcuts_timeline";
  }

  @Override
  public final Object getConfig(QuickExperimentParameters parameters) {
    return new TimelineCreateShortcutExperiment$Config(
        parameters.getBoolean("enabled", false),
        parameters.getString("label", ""));
  }
}
