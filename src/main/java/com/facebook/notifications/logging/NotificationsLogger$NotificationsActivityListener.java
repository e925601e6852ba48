package com.facebook.notifications.logging;

import android.app.Activity;

import com.facebook.common.activitylistener.AbstractFbActivityListener;

import javax.annotation.Nullable;

/**
 * Logs when the screen a tray notification's tap opened is shown: the first activity resumed
 * after the tap.
 */
public class NotificationsLogger$NotificationsActivityListener extends AbstractFbActivityListener {
  private final NotificationsLogger logger;
  @Nullable private NotificationsLogger$NotificationLogObject openedNotification;

  NotificationsLogger$NotificationsActivityListener(NotificationsLogger logger) {
    this.logger = logger;
  }

  /** A tap on this notification is being handled; what it opens comes next. */
  synchronized void onNotificationOpened(NotificationsLogger$NotificationLogObject logObject) {
    openedNotification = logObject;
  }

  @Override
  public void onResume(Activity activity) {
    NotificationsLogger$NotificationLogObject logObject;
    synchronized (this) {
      logObject = openedNotification;
      openedNotification = null;
    }
    if (logObject != null) {
      logger.logEvent(logObject, NotificationsLogger$Event.OPENED);
    }
  }
}
