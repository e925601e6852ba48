package com.facebook.analytics.timespent;

import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.InjectorModule;
import com.facebook.inject.ProviderMethod;

import javax.inject.Singleton;

@InjectorModule
public class TimeSpentModule extends AbstractLibraryModule {
  protected void configure() {
    getBinder();
  }

  /**
   * Hands out the reporter's own auth component, so auth callbacks reach the singleton reporter's
   * bit array.
   */
  @Singleton
  @ProviderMethod
  static TimeSpentEventReporter$AuthComponent provideAuthComponent(TimeSpentEventReporter reporter) {
    return reporter.getAuthComponent();
  }
}
