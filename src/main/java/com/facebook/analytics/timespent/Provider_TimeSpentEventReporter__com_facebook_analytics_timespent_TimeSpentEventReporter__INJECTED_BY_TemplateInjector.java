/*
 * Keeps only the injector given at construction and acts as both Provider and Lazy for the
 * reporter. Each get call asks TimeSpentEventReporter.getInstance with that injector, so any reuse
 * of the reporter is decided there.
 */
package com.facebook.analytics.timespent;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Provider;

/**
 * Gets the reporter from the injector on first use.
 */
public class Provider_TimeSpentEventReporter__com_facebook_analytics_timespent_TimeSpentEventReporter__INJECTED_BY_TemplateInjector
    implements Provider<TimeSpentEventReporter>, Lazy<TimeSpentEventReporter> {

  private final InjectorLike injector;

  public Provider_TimeSpentEventReporter__com_facebook_analytics_timespent_TimeSpentEventReporter__INJECTED_BY_TemplateInjector(
      InjectorLike injector) {
    this.injector = injector;
  }

  @Override
  public TimeSpentEventReporter get() {
    return TimeSpentEventReporter.getInstance(injector);
  }
}
