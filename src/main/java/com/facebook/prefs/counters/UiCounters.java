package com.facebook.prefs.counters;

import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Counts how often the user did things in the UI (dismissed a tip, muted a thread) and when they
 * last did, kept in the shared preferences so that counts outlive the process. A counter may be
 * split by a sub-key (per thread, per trigger).
 */
@Singleton
public class UiCounters {
  static final PrefKey COUNTERS_ROOT = SharedPrefKeys.ROOT.extend("ui_counters/");

  private static UiCounters sInstance;

  private final FbSharedPreferences mPreferences;
  private final Clock mClock;

  @Inject
  public UiCounters(FbSharedPreferences preferences, Clock clock) {
    this.mPreferences = preferences;
    this.mClock = clock;
  }

  public static UiCounters getInstance(InjectorLike injector) {
    synchronized (UiCounters.class) {
      if (sInstance == null) {
        sInstance = new UiCounters(
            FbSharedPreferencesImpl.getInstance(injector),
            SystemClockMethodAutoProvider.getInstance(injector));
      }
      return sInstance;
    }
  }

  private static PrefKey countKey(String counter) {
    return COUNTERS_ROOT.extend(counter + "/count");
  }

  private static PrefKey timestampKey(String counter) {
    return COUNTERS_ROOT.extend(counter + "/last");
  }

  private static String withSubKey(String counter, String subKey) {
    return counter + "/" + subKey;
  }

  /**
   * Adds one to the counter and records now as its last time.
   */
  public synchronized void increment(String counter) {
    mPreferences.edit()
        .putInt(countKey(counter), getCount(counter) + 1)
        .putLong(timestampKey(counter), mClock.now())
        .commit();
  }

  public void increment(String counter, String subKey) {
    increment(withSubKey(counter, subKey));
  }

  public int getCount(String counter) {
    return mPreferences.getInt(countKey(counter), 0);
  }

  public int getCount(String counter, String subKey) {
    return getCount(withSubKey(counter, subKey));
  }

  public synchronized void setCount(String counter, int count) {
    mPreferences.edit().putInt(countKey(counter), count).commit();
  }

  /**
   * When the counter was last incremented (ms since the epoch), 0 when never.
   */
  public long getLastTimestamp(String counter) {
    return mPreferences.getLong(timestampKey(counter), 0L);
  }

  public long getLastTimestampForKey(String counter, String subKey) {
    return getLastTimestamp(withSubKey(counter, subKey));
  }
}
