package com.facebook.quickpromotion.prefs;

/**
 * The debug override of a contextual filter: evaluated as usual, or forced to pass or to fail.
 * Stored by ordinal, so new states go at the end.
 */
public enum QuickPromotionPrefKeys$FilterState {
  DEFAULT("Default"),
  ALWAYS_PASS("Always Pass"),
  ALWAYS_FAIL("Always Fail");

  private final String caption;

  QuickPromotionPrefKeys$FilterState(String caption) {
    this.caption = caption;
  }

  public String getFilterStateCaption() {
    return caption;
  }
}
