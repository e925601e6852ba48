package com.facebook.notifications.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * With notification sync on, SystemTrayNotificationManager wraps a tray notification's tap in a
 * RemoteClearNotificationsService intent: the notification of that tag and id leaves the tray
 * (others stay) and the tap's own intent, the tray log service's, starts. (The manager itself
 * shows no notification yet: see the report on SystemTrayNoAggregationExperiment.)
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteClearNotificationsServiceTest {
  @Test
  public void tapTakesItsNotificationOutOfTheTrayThenStartsItsIntent() {
    Application application = RuntimeEnvironment.getApplication();
    NotificationManager tray =
        (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
    tray.notify("comments", 3, new Notification());
    tray.notify("friends", 3, new Notification());
    Intent log = new Intent(application, SystemTrayLogService.class);

    Intent tap = RemoteClearNotificationsService.wrapIntent(log, application, "comments", 3);
    Robolectric.buildService(RemoteClearNotificationsService.class, tap).create().get()
        .handleIntent(tap);

    assertEquals(1, shadowOf(tray).size());
    assertEquals(null, shadowOf(tray).getNotification("comments", 3));
    assertEquals(SystemTrayLogService.class.getName(),
        shadowOf(application).getNextStartedService().getComponent().getClassName());
  }
}
