package com.facebook.analytics.timespent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.auth.component.AuthComponent;
import com.facebook.base.app.FbApplication;
import com.facebook.common.appstate.AppStateManager;
import com.facebook.common.init.INeedInitForBroadcastReceiverRegistration;
import com.facebook.inject.FbInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app's start joins the time spent reporter: its clock-change receiver, its app-state
 * receiver and its auth component each close the reporter's window of active seconds.
 *
 * The reporter is one instance for the whole process, so the class runs in its own sandbox
 * (its own statics) and checks the three paths in one run of the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.facebook.analytics.timespent")
public class TimeSpentModuleTest {

  @Test
  public void theReceiversAndTheAuthComponentCloseTheWindow() {
    FbApplication application = (FbApplication) RuntimeEnvironment.getApplication();
    assertNull(application.getStartFailure());
    FbInjector injector = FbInjector.get(application);
    TimeSpentEventReporter reporter = TimeSpentEventReporter.getInstance(injector);
    DefaultAnalyticsLogger logger = DefaultAnalyticsLogger.getInstance(injector);

    // The receiver the start registered for the system's clock change.
    reporter.logUserAction(System.currentTimeMillis());
    application.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
    shadowOf(Looper.getMainLooper()).idle();
    HoneyClientEvent clockChange = takeTimeSpentEvent(logger);
    assertEquals("clock_change", clockChange.getExtraValue("trigger"));
    assertEquals("1", clockChange.getExtraValue("active_seconds"));

    // The app-state registration: foregrounding opens a window, backgrounding closes it.
    INeedInitForBroadcastReceiverRegistration appState = null;
    for (INeedInitForBroadcastReceiverRegistration registration
        : injector.getSet(INeedInitForBroadcastReceiverRegistration.class)) {
      if (registration instanceof TimeSpentEventReporter$UserActivityReceiverRegistration) {
        appState = registration;
      }
    }
    assertNotNull(appState);
    appState.onReceive(application, new Intent(AppStateManager.ACTION_APP_FOREGROUNDED), null);
    appState.onReceive(application, new Intent(AppStateManager.ACTION_APP_BACKGROUNDED), null);
    assertEquals("backgrounded", takeTimeSpentEvent(logger).getExtraValue("trigger"));

    // A login closes the window and marks it as sent before login.
    AuthComponent authComponent = null;
    for (AuthComponent component : injector.getSet(AuthComponent.class)) {
      if (component instanceof TimeSpentEventReporter$AuthComponent) {
        authComponent = component;
      }
    }
    assertNotNull(authComponent);
    reporter.logUserInteraction(System.currentTimeMillis());
    ((TimeSpentEventReporter$AuthComponent) authComponent).onLogin(null);
    HoneyClientEvent login = takeTimeSpentEvent(logger);
    assertEquals("login", login.getExtraValue("trigger"));
    assertEquals("true", login.getExtraValue("pre_login"));
  }

  private static HoneyClientEvent takeTimeSpentEvent(DefaultAnalyticsLogger logger) {
    HoneyClientEvent found = null;
    for (HoneyAnalyticsEvent event : logger.drainPendingEvents()) {
      if (TimeSpentBitArray.EVENT_NAME.equals(event.getEventName())) {
        assertNull(found);
        found = (HoneyClientEvent) event;
      }
    }
    assertNotNull(found);
    return found;
  }
}
