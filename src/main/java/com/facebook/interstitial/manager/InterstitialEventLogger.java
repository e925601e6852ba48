package com.facebook.interstitial.manager;

import com.facebook.debug.log.BLog;

/**
 * Records what happens to the interstitials a feature shows by itself (a NUX bubble, say): a
 * shown one counts as an impression, so the manager waits its least delay before offering it
 * again.
 */
public class InterstitialEventLogger {

  private static final String TAG = "InterstitialEventLogger";

  private final InterstitialImpressionTracker impressionTracker;

  InterstitialEventLogger(InterstitialImpressionTracker impressionTracker) {
    this.impressionTracker = impressionTracker;
  }

  public void logShown(String interstitialId) {
    impressionTracker.markShown(interstitialId);
    BLog.debug(TAG, "shown: %s", interstitialId);
  }

  public void logDismissed(String interstitialId) {
    BLog.debug(TAG, "dismissed: %s", interstitialId);
  }
}
