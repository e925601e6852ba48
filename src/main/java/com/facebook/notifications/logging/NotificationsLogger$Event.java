package com.facebook.notifications.logging;

/**
 * What happened to a tray notification, as logged.
 */
public enum NotificationsLogger$Event {
  ADD_TO_TRAY,
  DROPPED_BY_SEEN_STATE,
  NON_EXIST_GRAPHQL_STORY,
  /** The user tapped the notification in the tray. */
  CLICK_FROM_TRAY,
  /** The user swiped the notification away. */
  CLEAR_FROM_TRAY,
  /** What the tap opened is on screen. */
  OPENED
}
