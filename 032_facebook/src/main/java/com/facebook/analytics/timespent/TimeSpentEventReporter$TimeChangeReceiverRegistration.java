/*
 * Registers a cross-process receiver for the system time-set broadcast and turns each delivery
 * into a CLOCK_CHANGE event on the time-spent reporter. The reporter is handed in lazily through
 * the base registration class and arrives in onReceive as an untyped object, which is cast back. A
 * single registration object is created on demand by getInstance inside the injector's singleton
 * scopes.
 */
package com.facebook.analytics.timespent;

import android.content.Intent;

import com.facebook.base.broadcast.FbBroadcastManagerType;
import com.facebook.common.init.INeedInitForBroadcastReceiverRegistration;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TimeSpentEventReporter$TimeChangeReceiverRegistration extends INeedInitForBroadcastReceiverRegistration<TimeSpentEventReporter> {
  private static volatile TimeSpentEventReporter$TimeChangeReceiverRegistration instance;

  private static TimeSpentEventReporter$TimeChangeReceiverRegistration create(InjectorLike injector) {
    return new TimeSpentEventReporter$TimeChangeReceiverRegistration(TimeSpentEventReporter.getLazyInstance(injector));
  }

  /**
   * Double-checked locking on the volatile field; returns null while no instance exists and the
   * injector is null. Both scopes are exited in finally blocks, in reverse order of entry, even if
   * construction throws.
   */
  public static TimeSpentEventReporter$TimeChangeReceiverRegistration getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized(TimeSpentEventReporter$TimeChangeReceiverRegistration.class) {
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

  protected final void onReceive(Intent intent, Object reporter) {
    // The cast relies on the Lazy passed to super holding a TimeSpentEventReporter.
    onClockChanged((TimeSpentEventReporter)reporter);
  }

  @Inject
  public TimeSpentEventReporter$TimeChangeReceiverRegistration(Lazy<TimeSpentEventReporter> lazy) {
    super(FbBroadcastManagerType.CROSS_PROCESS, lazy, new String[]{ "android.intent.action.TIME_SET"});
  }

  private static void onClockChanged(TimeSpentEventReporter reporter) {
    reporter.logEvent(TimeSpentBitArray$AppEvent.CLOCK_CHANGE, reporter.clock.now());
  }
}
