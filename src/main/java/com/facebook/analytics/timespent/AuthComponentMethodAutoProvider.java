/*
 * get passes this provider as the injector to getInstance. getInstance fetches the
 * TimeSpentEventReporter and hands it to the module method on every call, and nothing is kept here
 * between calls.
 */
package com.facebook.analytics.timespent;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

/**
 * The time spent reporter's auth component, from {@link TimeSpentModule#provideAuthComponent}.
 */
public final class AuthComponentMethodAutoProvider
    extends AbstractProvider<TimeSpentEventReporter$AuthComponent> {

  @Override
  public TimeSpentEventReporter$AuthComponent get() {
    return getInstance(this);
  }

  public static TimeSpentEventReporter$AuthComponent getInstance(InjectorLike injector) {
    return TimeSpentModule.provideAuthComponent(TimeSpentEventReporter.getInstance(injector));
  }
}
