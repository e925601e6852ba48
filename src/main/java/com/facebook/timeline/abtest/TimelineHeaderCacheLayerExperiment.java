/*
 * Declares the experiment that shows a timeline header from its cache layer, as a process-wide
 * singleton built on first request. getName supplies the experiment name, getConfig parses its one
 * boolean parameter, and getLazy gives injection sites a deferred handle.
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
 * Whether a timeline's header is shown from its cache layer while it is fetched.
 */
@Singleton
public class TimelineHeaderCacheLayerExperiment implements QuickExperiment<TimelineHeaderCacheLayerExperiment$Config> {
  /**
   * Readers outside the lock rely on volatile to see a completely constructed object.
   */
  private static volatile TimelineHeaderCacheLayerExperiment instance;

  @Inject
  public TimelineHeaderCacheLayerExperiment() {
  }

  /** The one instance; null while none was built and the injector is null. */
  @Nullable
  public static TimelineHeaderCacheLayerExperiment getInstance(@Nullable InjectorLike injector) {
    // Building needs a non-null injector even though the injector is not otherwise used. The check
    // is repeated under the class lock so that concurrent first calls yield a single instance.
    if (instance == null && injector != null) {
      synchronized (TimelineHeaderCacheLayerExperiment.class) {
        if (instance == null) {
          instance = new TimelineHeaderCacheLayerExperiment();
        }
      }
    }
    return instance;
  }

  /**
   * Each call wraps the injector in a fresh Lazy.
   */
  public static Lazy<TimelineHeaderCacheLayerExperiment> getLazy(InjectorLike injector) {
    return new Provider_TimelineHeaderCacheLayerExperiment__com_facebook_timeline_abtest_TimelineHeaderCacheLayerExperiment__INJECTED_BY_TemplateInjector(injector);
  }

  public final String getName() {
    return "android_timeline_header_cache_layer";
  }

  @Override
  public final Object getConfig(QuickExperimentParameters parameters) {
    // The cache layer is off when "enabled" is absent, since the default is false.
    return new TimelineHeaderCacheLayerExperiment$Config(
        parameters.getBoolean("enabled", false));
  }
}
