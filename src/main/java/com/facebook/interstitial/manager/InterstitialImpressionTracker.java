package com.facebook.interstitial.manager;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * When each interstitial was last shown, so that one is not shown again before its least delay
 * has passed.
 */
public class InterstitialImpressionTracker {

  private final Map<String, Long> lastShownMs = new HashMap<>();

  /**
   * Notes that the interstitial with this id was shown now.
   */
  public synchronized void markShown(String interstitialId) {
    lastShownMs.put(interstitialId, SystemClock.elapsedRealtime());
  }

  /**
   * True when the interstitial was never shown, or was shown at least minDelayMillis ago.
   */
  public synchronized boolean hasDelayPassed(String interstitialId, long minDelayMillis) {
    Long shown = lastShownMs.get(interstitialId);
    return shown == null || SystemClock.elapsedRealtime() - shown >= minDelayMillis;
  }
}
