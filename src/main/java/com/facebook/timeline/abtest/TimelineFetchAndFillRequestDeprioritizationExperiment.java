/*
 * Chooses the RequestPriority for a timeline's fetch-and-fill requests from a string parameter of
 * the experiment. Unlike the boolean experiments, the config is the RequestPriority itself rather
 * than a Config wrapper. The singleton is built at most once by getInstance, and getLazy wraps an
 * injector for deferred lookup.
 */
package com.facebook.timeline.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.http.interfaces.RequestPriority;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The priority of a timeline's fetch-and-fill requests (cached data first, then the network).
 */
@Singleton
public class TimelineFetchAndFillRequestDeprioritizationExperiment implements QuickExperiment<RequestPriority> {
  private static volatile TimelineFetchAndFillRequestDeprioritizationExperiment instance;

  @Inject
  public TimelineFetchAndFillRequestDeprioritizationExperiment() {
  }

  /** The one instance; null while none was built and the injector is null. */
  @Nullable
  public static TimelineFetchAndFillRequestDeprioritizationExperiment getInstance(@Nullable InjectorLike injector) {
    // Double-checked on the volatile field: the outer test avoids the lock once built or when the
    // injector is null, and the inner test stops a second construction after a race.
    if (instance == null && injector != null) {
      synchronized (TimelineFetchAndFillRequestDeprioritizationExperiment.class) {
        if (instance == null) {
          instance = new TimelineFetchAndFillRequestDeprioritizationExperiment();
        }
      }
    }
    return instance;
  }

  /**
   * A new Lazy is returned on each call, holding the given injector.
   */
  public static Lazy<TimelineFetchAndFillRequestDeprioritizationExperiment> getLazy(InjectorLike injector) {
    return new Provider_TimelineFetchAndFillRequestDeprioritizationExperiment__com_facebook_timeline_abtest_TimelineFetchAndFillRequestDeprioritizationExperiment__INJECTED_BY_TemplateInjector(injector);
  }

  public final String getName() {
    return "android_timeline_fetch_and_fill_deprioritization";
  }

  @Override
  public final Object getConfig(QuickExperimentParameters parameters) {
    try {
      // The default is INTERACTIVE's own name, so a missing "request_priority" parses back to
      // INTERACTIVE.
      return RequestPriority.valueOf(
          parameters.getString("request_priority", RequestPriority.INTERACTIVE.name()));
    } catch (IllegalArgumentException e) {
      return RequestPriority.INTERACTIVE;
    }
  }
}
