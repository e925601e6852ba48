package com.facebook.feedcuration.nux;

import android.content.res.Configuration;

import com.facebook.common.time.Clock;
import com.facebook.prefs.shared.FbSharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The feed settings NUX on the main tabs: it is shown once, and the time it was seen is kept
 * under FeedSettingsPrefKeys.tabNuxTimestampKey.
 */
@Singleton
public class FeedSettingsMainTabNuxController {
  private final FbSharedPreferences prefs;
  private final Clock clock;

  @Inject
  public FeedSettingsMainTabNuxController(FbSharedPreferences prefs, Clock clock) {
    this.prefs = prefs;
    this.clock = clock;
  }

  public boolean hasBeenShown() {
    return prefs.getLong(FeedSettingsPrefKeys.tabNuxTimestampKey, 0L) > 0L;
  }

  /** After an unfollow in the news feed, until the NUX has been seen. */
  public boolean isEligibleForUnfollowInNfx() {
    return !hasBeenShown();
  }

  /** On navigating to the More tab, until the NUX has been seen. */
  public boolean isEligibleForMoreTab() {
    return !hasBeenShown();
  }

  public void markShown() {
    prefs.edit().putLong(FeedSettingsPrefKeys.tabNuxTimestampKey, clock.now()).commit();
  }

  /**
   * Eligibility depends only on the stored time, so a configuration change leaves it as it is.
   */
  public void onConfigurationChanged(Configuration configuration) {
  }

  /** Forgets that the NUX was seen, so it is shown again. */
  public void reset() {
    prefs.edit().remove(FeedSettingsPrefKeys.tabNuxTimestampKey).commit();
  }
}
