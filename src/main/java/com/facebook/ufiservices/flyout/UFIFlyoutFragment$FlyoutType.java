package com.facebook.ufiservices.flyout;

/**
 * Where a feedback flyout is shown, which decides how its rows look. Saved by ordinal, so the
 * order of the constants is kept.
 */
public enum UFIFlyoutFragment$FlyoutType {
  FLYOUT_NEWSFEED
}
