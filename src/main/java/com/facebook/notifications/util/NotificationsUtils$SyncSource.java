package com.facebook.notifications.util;

/**
 * What started a notifications sync.
 */
public enum NotificationsUtils$SyncSource {
  /** A push notification arrived. */
  PUSH,
  /** The user pulled the notifications list to refresh it. */
  PULL_TO_REFRESH
}
