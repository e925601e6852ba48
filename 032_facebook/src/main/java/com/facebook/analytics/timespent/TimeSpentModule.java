/*
 * Wires the time-spent reporter into the injector. The auth component is provided from the
 * reporter's own instance and added to the set of auth components. Both receiver registrations
 * join the set that is initialized for broadcast receivers.
 */
package com.facebook.analytics.timespent;

import com.facebook.auth.component.AuthComponent;
import com.facebook.common.init.INeedInitForBroadcastReceiverRegistration;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.InjectorModule;
import com.facebook.inject.ProviderMethod;

import javax.inject.Singleton;

@InjectorModule
public class TimeSpentModule extends AbstractLibraryModule {
  protected void configure() {
    getBinder();
    bind(TimeSpentEventReporter$AuthComponent.class).toProvider(new AuthComponentMethodAutoProvider());
    bindMulti(AuthComponent.class).add(TimeSpentEventReporter$AuthComponent.class);
    bindMulti(INeedInitForBroadcastReceiverRegistration.class)
        .add(TimeSpentEventReporter$TimeChangeReceiverRegistration.class)
        .add(TimeSpentEventReporter$UserActivityReceiverRegistration.class);
  }

  @Singleton
  @ProviderMethod
  static TimeSpentEventReporter$AuthComponent provideAuthComponent(TimeSpentEventReporter reporter) {
    // Returns the reporter's single component, so the binding and the reporter share one object.
    return reporter.getAuthComponent();
  }
}
