package com.facebook.notifications.util;

/**
 * Where a notification's text is shown: the in-app beeper, the system tray, the notifications
 * jewel, a permalink, or a wearable's detail page. The text is formatted for its place.
 */
public enum NotificationStoryHelper$NotificationLocation {
  BEEPER,
  SYSTEM_TRAY,
  JEWEL,
  PERMALINK,
  WEARABLE_DETAIL
}
