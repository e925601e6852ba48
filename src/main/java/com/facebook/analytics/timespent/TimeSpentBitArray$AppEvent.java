package com.facebook.analytics.timespent;

/**
 * What happened when the app noted time spent: a user action keeps the current window going,
 * the others end it.
 */
public enum TimeSpentBitArray$AppEvent {
  USER_ACTION(false),
  FOREGROUNDED(false),
  BACKGROUNDED(true),
  CLOCK_CHANGE(true),
  LOGIN(true);

  final boolean endsWindow;

  TimeSpentBitArray$AppEvent(boolean endsWindow) {
    this.endsWindow = endsWindow;
  }
}
