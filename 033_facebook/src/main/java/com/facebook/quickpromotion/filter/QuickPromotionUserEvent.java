package com.facebook.quickpromotion.filter;

/**
 * The list of user events for which QP should consider its eligibility
 */
public enum QuickPromotionUserEvent {
  MESSAGE_SENT,
  MESSAGE_RECEIVED;

  /**
   * Counter key. For example, MESSAGE_SENT gives "QuickPromotionUserEvent:MESSAGE_SENT".
   */
  public String toEventName() {
    return "QuickPromotionUserEvent:" + name();
  }
}
