package com.facebook.interstitial.prefs;

import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

/**
 * The shared preferences of interstitials, one key per interstitial id.
 */
public final class InterstitialPrefKeys {

  public static final PrefKey ROOT = SharedPrefKeys.ROOT.extend("interstitials/");

  private static final PrefKey LAST_IMPRESSION_TIME = ROOT.extend("last_impression_time/");

  private InterstitialPrefKeys() {
  }

  /**
   * Holds the clock time (ms) of the interstitial's last impression; 0 or absent means none.
   */
  public static PrefKey getLastImpressionTimeKey(String interstitialId) {
    return LAST_IMPRESSION_TIME.extend(interstitialId);
  }
}
