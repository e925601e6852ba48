package com.facebook.notifications.logging;

/**
 * The kind of component a notification's click intent starts.
 */
public enum NotificationsLogger$Component {
  ACTIVITY
}
