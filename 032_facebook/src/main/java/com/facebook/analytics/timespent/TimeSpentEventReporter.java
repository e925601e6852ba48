/*
 * Acts as the central sink for time-spent events: app lifecycle changes, login, clock changes and
 * user actions all funnel into logEvent. That method feeds a timestamped event into a bit array
 * and, when the array yields a client event, sends it through the analytics logger. Callers supply
 * the timestamps, usually from the shared clock field. One instance is created through
 * getInstance, and it owns a single auth component bound back to itself.
 */
package com.facebook.analytics.timespent;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.eventlisteners.AnalyticsEventListener;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.auth.annotations.ViewerContextUserId;
import com.facebook.auth.module.String_ViewerContextUserIdMethodAutoProvider;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.dialtone.common.AbstractDialtoneStateChangedListener;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Class for recording session start / login timestamps.
 */
@Singleton
public class TimeSpentEventReporter extends AbstractDialtoneStateChangedListener
    implements AnalyticsEventListener {

  private static volatile TimeSpentEventReporter instance;
  private final Lazy<AnalyticsLogger> analyticsLogger;
  private final Provider<String> userIdProvider;
  /**
   * Package-private so the auth component and the receiver registrations can read the current
   * time.
   */
  final Clock clock;
  private final TimeSpentBitArray bitArray;
  private final TimeSpentEventReporter$AuthComponent authComponent;

  private static TimeSpentEventReporter create(InjectorLike injector) {
    return new TimeSpentEventReporter(
        AnalyticsLoggerMethodAutoProvider.getLazy(injector),
        String_ViewerContextUserIdMethodAutoProvider.getProvider(injector),
        (Clock) SystemClockMethodAutoProvider.getInstance(injector));
  }

  /**
   * Returns null when no instance exists and the injector is null. Construction uses the
   * application injector inside singleton scopes, which are exited in reverse order.
   */
  public static TimeSpentEventReporter getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized(TimeSpentEventReporter.class) {
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte previousScope = scopeSet.enterSingletonScope();
          try {
            SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
            InjectorThreadStack stack = singletonScope.enterScope();
            try {
              instance = create(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.exitScope(previousScope);
          }
        }
      }
    }
    return instance;
  }

  @Inject
  public TimeSpentEventReporter(
      Lazy<AnalyticsLogger> analyticsLogger,
      @ViewerContextUserId Provider<String> userIdProvider,
      Clock clock) {
    this.analyticsLogger = analyticsLogger;
    this.userIdProvider = userIdProvider;
    this.clock = clock;
    bitArray = new TimeSpentBitArray();
    // The component keeps a back-reference to this reporter and is returned unchanged by
    // getAuthComponent.
    authComponent = new TimeSpentEventReporter$AuthComponent(this);
  }

  /**
   * Synchronized so that calls from the receivers, the auth component and the public log methods
   * update bitArray one at a time.
   */
  final synchronized void logEvent(TimeSpentBitArray$AppEvent event, long timestamp) {
    HoneyClientEvent clientEvent = bitArray.record(timestamp, event);
    // A null result means record produced nothing to send, so no event is reported.
    if (clientEvent != null) {
      // Mark events sent without a logged-in user, and the login event itself.
      if (userIdProvider.get() == null || event == TimeSpentBitArray$AppEvent.LOGIN) {
        clientEvent.addParameter("pre_login", true);
      }
      // The logger is resolved through the Lazy only when an event is actually reported.
      analyticsLogger.get().reportEvent(clientEvent);
    }
  }

  public final void logUserAction(long timestampMs) {
    logEvent(TimeSpentBitArray$AppEvent.USER_ACTION, timestampMs);
  }

  public final void logUserInteraction(long timestampMs) {
    // Records the same USER_ACTION event as logUserAction.
    logEvent(TimeSpentBitArray$AppEvent.USER_ACTION, timestampMs);
  }

  public final TimeSpentEventReporter$AuthComponent getAuthComponent() {
    return authComponent;
  }

  public static Lazy<TimeSpentEventReporter> getLazyInstance(InjectorLike injector) {
    return new Provider_TimeSpentEventReporter__com_facebook_analytics_timespent_TimeSpentEventReporter__INJECTED_BY_TemplateInjector(injector);
  }
}
