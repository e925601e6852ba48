package com.facebook.analytics;

/**
 * The control a user curated content with, as sent with curation events.
 */
public enum CurationMechanism {
  TOGGLE_BUTTON("toggle_button"),
  EDIT_MENU("edit_menu"),
  REVIEW_BUTTON("review_button"),
  INLINE_RATING("inline_rating"),
  ADD_BUTTON("add_button");

  private final String value;

  CurationMechanism(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }
}
