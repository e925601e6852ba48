/*
 * Reports the size of the app's shared preferences as one analytics event each time init runs. It
 * walks every key under the root and sums the lengths of string values only. It then sends the key
 * count and the character total. If the preferences are not yet initialized, it returns without
 * logging.
 */
package com.facebook.analytics;

import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.common.init.INeedInit;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

import java.util.Set;

import javax.inject.Inject;

/**
 * Once the first screen has loaded, logs how large the app's shared preferences are: how many
 * keys they hold and how many characters their string values take.
 */
public class FbSharedPreferencesLogger implements INeedInit {

  public static final String EVENT_NAME = "fb_shared_preferences";

  private final FbSharedPreferences sharedPreferences;
  private final AnalyticsLogger analyticsLogger;

  @Inject
  public FbSharedPreferencesLogger(
      FbSharedPreferences sharedPreferences, AnalyticsLogger analyticsLogger) {
    this.sharedPreferences = sharedPreferences;
    this.analyticsLogger = analyticsLogger;
  }

  @Override
  public void init() {
    // If preferences are not loaded when init runs, nothing is logged, and this class does not try
    // again later.
    if (!sharedPreferences.isInitialized()) {
      return;
    }
    Set<PrefKey> keys = sharedPreferences.getKeysUnder(SharedPrefKeys.ROOT);
    // A long holds the running total. For example, string values "ab" and "cde" plus one integer
    // value give a total of 5.
    long stringChars = 0;
    for (PrefKey key : keys) {
      Object value = sharedPreferences.getObject(key);
      if (value instanceof String) {
        stringChars += ((String) value).length();
      }
    }
    analyticsLogger.reportEvent(new HoneyClientEvent(EVENT_NAME)
        .addParameter("key_count", keys.size())
        .addParameter("string_chars", stringChars));
  }
}
