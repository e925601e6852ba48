package com.facebook.events.common;

import java.util.Locale;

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
   * The value the analytics events carry.
   */
  public String getParamValue() {
    return name().toLowerCase(Locale.US);
  }
}
