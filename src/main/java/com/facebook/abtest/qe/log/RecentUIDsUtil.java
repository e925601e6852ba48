package com.facebook.abtest.qe.log;

import com.facebook.prefs.shared.FbSharedPreferences;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Keeps the ids of the users whose experiments were recently in use, in shared preferences. The
 * persistence flag is read each time it is needed.
 */
public class RecentUIDsUtil {
  private final FbSharedPreferences fbSharedPreferences;
  private final Provider<Boolean> shouldPersistRecentExperiments;

  @Inject
  public RecentUIDsUtil(
      FbSharedPreferences fbSharedPreferences,
      Provider<Boolean> shouldPersistRecentExperiments) {
    this.fbSharedPreferences = fbSharedPreferences;
    this.shouldPersistRecentExperiments = shouldPersistRecentExperiments;
  }
}
