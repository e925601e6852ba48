package com.facebook.composer.activity;

/** Counts the new minutiae suggestions shown as a badge on the minutiae footer button. */
class MinutiaeBadgeController {
  private int badgeCount;
  private boolean dismissed;

  void setBadgeCount(int badgeCount) {
    this.badgeCount = badgeCount;
  }

  /** The user opened the minutiae picker: the badge goes away. */
  void dismiss() {
    dismissed = true;
  }

  int getBadgeCount() {
    return badgeCount;
  }

  boolean isBadgeVisible() {
    return !dismissed && badgeCount > 0;
  }
}
