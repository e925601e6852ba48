package com.facebook.events.invite;

/**
 * The parts of one invite session: picking from the suggested list, searching by name, and
 * reviewing the people picked so far. Each is logged as its own sub-session.
 */
public enum InviteSubSession$InviteSubSessionTypes {
  PICKER("picker"),
  SEARCH("search"),
  REVIEW("review");

  private final String analyticsName;

  InviteSubSession$InviteSubSessionTypes(String analyticsName) {
    this.analyticsName = analyticsName;
  }

  /**
   * The name logged in the sub-session events.
   */
  public String getAnalyticsName() {
    return analyticsName;
  }
}
