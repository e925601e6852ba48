package com.facebook.events.common;

/**
 * The control an event action was taken with, as logged with the action.
 */
public enum ActionMechanism {
  DASHBOARD_ROW_GUEST_STATUS,
  DASHBOARD_ROW_INLINE_ACTIONS,
  PERMALINK_ACTION_BAR,
  PERMALINK_EVENTS_CAROUSEL
}
