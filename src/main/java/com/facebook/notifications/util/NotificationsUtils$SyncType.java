package com.facebook.notifications.util;

/**
 * What a notifications sync asks the server for.
 */
public enum NotificationsUtils$SyncType {
  /** The notifications newer than the newest one kept. */
  NEW_NOTIFICATIONS
}
