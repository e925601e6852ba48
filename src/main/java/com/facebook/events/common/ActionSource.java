package com.facebook.events.common;

/**
 * Where the viewer was when they acted on an event (or arrived at it), as logged with the action.
 */
public enum ActionSource {
  UNKNOWN,
  DASHBOARD,
  MOBILE_SUBSCRIPTIONS_DASHBOARD,
  LAUNCHER,
  ERROR_BANNER,
  ERROR_PAGE_BUTTON;

  /**
   * The value the analytics events carry: the position in this list, so new sources go last.
   */
  public int getParamValue() {
    return ordinal();
  }
}
