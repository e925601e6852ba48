/*
 * Listens on the local broadcast manager for the app foregrounded and backgrounded actions,
 * delivered through the background broadcast thread handler, and logs a matching FOREGROUNDED or
 * BACKGROUNDED event on the time-spent reporter. Like the time-change registration, it receives
 * the reporter lazily through its base class and is created once by getInstance inside the
 * injector's singleton scopes. The application injector supplies both the reporter and the
 * handler.
 */
package com.facebook.analytics.timespent;

import android.content.Intent;
import android.os.Handler;

import com.facebook.base.broadcast.BackgroundBroadcastThread;
import com.facebook.base.broadcast.FbBroadcastManagerType;
import com.facebook.base.broadcast.Handler_BackgroundBroadcastThreadMethodAutoProvider;
import com.facebook.common.appstate.AppStateManager;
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
public class TimeSpentEventReporter$UserActivityReceiverRegistration extends INeedInitForBroadcastReceiverRegistration<TimeSpentEventReporter> {
  private static volatile TimeSpentEventReporter$UserActivityReceiverRegistration instance;

  private static TimeSpentEventReporter$UserActivityReceiverRegistration create(InjectorLike injector) {
    return new TimeSpentEventReporter$UserActivityReceiverRegistration(TimeSpentEventReporter.getLazyInstance(injector),
        Handler_BackgroundBroadcastThreadMethodAutoProvider.getInstance(injector));
  }

  /**
   * Returns null if nothing has been built yet and the injector is null; otherwise the volatile
   * field and the class lock ensure only one instance is created.
   */
  public static TimeSpentEventReporter$UserActivityReceiverRegistration getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized(TimeSpentEventReporter$UserActivityReceiverRegistration.class) {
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
    // The reporter object is cast back to the type held by the Lazy given to super.
    onUserActivity(intent, (TimeSpentEventReporter)reporter);
  }

  @Inject
  public TimeSpentEventReporter$UserActivityReceiverRegistration(Lazy<TimeSpentEventReporter> lazy, @BackgroundBroadcastThread Handler backgroundHandler) {
    super(FbBroadcastManagerType.LOCAL, lazy, backgroundHandler, new String[]{ AppStateManager.ACTION_APP_FOREGROUNDED, AppStateManager.ACTION_APP_BACKGROUNDED});
  }

  private static void onUserActivity(Intent intent, TimeSpentEventReporter reporter) {
    // Any action other than foregrounded is logged as BACKGROUNDED; with only the two actions
    // registered, the else branch covers the backgrounded broadcast.
    if (intent.getAction().equals(AppStateManager.ACTION_APP_FOREGROUNDED)) {
      reporter.logEvent(TimeSpentBitArray$AppEvent.FOREGROUNDED, reporter.clock.now());
    } else {
      reporter.logEvent(TimeSpentBitArray$AppEvent.BACKGROUNDED, reporter.clock.now());
    }
  }
}
