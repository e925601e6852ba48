package com.facebook.ufiservices.flyout;

/**
 * Counts the sticker tip as seen, off the main thread since it writes the preferences.
 */
class BaseUFIFragment$21 implements Runnable {
  final BaseUFIFragment fragment;

  BaseUFIFragment$21(BaseUFIFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.tipSeenTracker.markSeen();
  }
}
