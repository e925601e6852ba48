/*
 * Declares the feed recycler experiment for timelines as a singleton that is built lazily.
 * getInstance creates it at most once, getLazy hands out a Lazy wrapper around an injector, and
 * getConfig turns the "enabled" parameter into a Config that TimelineFeedRecyclerExperiment$Config
 * carries.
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
 * Whether timeline stories are shown through the feed's recycling list.
 */
@Singleton
public class TimelineFeedRecyclerExperiment implements QuickExperiment<TimelineFeedRecyclerExperiment$Config> {
  /**
   * volatile is needed because getInstance reads this field before taking the lock.
   */
  private static volatile TimelineFeedRecyclerExperiment instance;

  @Inject
  public TimelineFeedRecyclerExperiment() {
  }

  /** The one instance; null while none was built and the injector is null. */
  @Nullable
  public static TimelineFeedRecyclerExperiment getInstance(@Nullable InjectorLike injector) {
    // A null injector never builds, so calls made before any non-null injector was passed return
    // null. Rechecking inside the class lock ensures two threads that both saw null create only
    // one instance.
    if (instance == null && injector != null) {
      synchronized (TimelineFeedRecyclerExperiment.class) {
        if (instance == null) {
          instance = new TimelineFeedRecyclerExperiment();
        }
      }
    }
    return instance;
  }

  /**
   * Each call creates a new provider object around the given injector rather than reusing one.
   */
  public static Lazy<TimelineFeedRecyclerExperiment> getLazy(InjectorLike injector) {
    return new Provider_TimelineFeedRecyclerExperiment__com_facebook_timeline_abtest_TimelineFeedRecyclerExperiment__INJECTED_BY_TemplateInjector(injector, true);
  }

  public final String getName() {
    return "fb4a_timeline_feed_recycler";
  }

  @Override
  public final Object getConfig(QuickExperimentParameters parameters) {
    // With "enabled" absent, the Config's enabled is false.
    return new TimelineFeedRecyclerExperiment$Config(
        parameters.getBoolean("enabled", false));
  }
}
