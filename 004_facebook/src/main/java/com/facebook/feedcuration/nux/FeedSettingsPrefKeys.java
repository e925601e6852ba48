/*
 * Defines preference keys for feed settings under the shared root. Both nux keys are children of
 * one parent key. The class also reports those two child keys as non-critical, so they can be
 * cleared in bulk.
 */
package com.facebook.feedcuration.nux;

import com.facebook.prefs.shared.IHaveNonCriticalKeysToClear;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

public class FeedSettingsPrefKeys implements IHaveNonCriticalKeysToClear {
  // Feed settings parent key.
  public static final PrefKey feedSettingsKey = SharedPrefKeys.ROOT.extend("feed_settings");
  // Timestamp key for the feed settings tab nux.
  public static final PrefKey tabNuxTimestampKey = FeedSettingsPrefKeys.feedSettingsKey.extend("tab_nux_ts");
  // Key for the bookmark nux.
  public static final PrefKey bookmarkNuxKey = FeedSettingsPrefKeys.feedSettingsKey.extend("bookmark_nux");
  
  @Inject
  protected FeedSettingsPrefKeys() {
  }
  
  /**
   * Returns only the two child nux keys; the parent key feedSettingsKey itself is not listed.
   */
  @Override
  public final ImmutableSet<PrefKey> getNonCriticalKeysToClear() {
    return ImmutableSet.of(FeedSettingsPrefKeys.tabNuxTimestampKey, FeedSettingsPrefKeys.bookmarkNuxKey);
  }
}
