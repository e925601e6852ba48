package com.facebook.prefs.counters;

import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Remembers when the user manually refreshed the news feed (pull to refresh), so that a quick
 * promotion can ask how many refreshes happened in a recent time frame. The most recent
 * {@link #MAX_REMEMBERED} times are kept in the shared preferences, so they outlive the process.
 */
@Singleton
public class PullToRefreshCounter {
  static final PrefKey REFRESH_TIMES = SharedPrefKeys.ROOT.extend("ptr_counter/times");
  static final int MAX_REMEMBERED = 50;

  private static PullToRefreshCounter sInstance;

  private final FbSharedPreferences mPreferences;
  private final Clock mClock;

  @Inject
  public PullToRefreshCounter(FbSharedPreferences preferences, Clock clock) {
    this.mPreferences = preferences;
    this.mClock = clock;
  }

  public static PullToRefreshCounter getInstance(InjectorLike injector) {
    synchronized (PullToRefreshCounter.class) {
      if (sInstance == null) {
        sInstance = new PullToRefreshCounter(
            FbSharedPreferencesImpl.getInstance(injector),
            SystemClockMethodAutoProvider.getInstance(injector));
      }
      return sInstance;
    }
  }

  /** Records one manual refresh at the current time. */
  public synchronized void recordRefresh() {
    List<Long> times = readTimes();
    times.add(mClock.now());
    while (times.size() > MAX_REMEMBERED) {
      times.remove(0);
    }
    StringBuilder sb = new StringBuilder();
    for (Long time : times) {
      if (sb.length() > 0) {
        sb.append(',');
      }
      sb.append(time);
    }
    mPreferences.edit().putString(REFRESH_TIMES, sb.toString()).commit();
  }

  /**
   * Number of refreshes recorded within the last {@code timeframeSeconds} seconds (the unit of
   * the quick promotion filter's "timeframe" value).
   */
  public synchronized int countRefreshesWithin(long timeframeSeconds) {
    long since = mClock.now() - timeframeSeconds * 1000L;
    int count = 0;
    for (Long time : readTimes()) {
      if (time >= since) {
        count++;
      }
    }
    return count;
  }

  /** Forgets all recorded refreshes. */
  public synchronized void clear() {
    mPreferences.edit().remove(REFRESH_TIMES).commit();
  }

  private List<Long> readTimes() {
    List<Long> times = new ArrayList<Long>();
    String stored = mPreferences.getString(REFRESH_TIMES, null);
    if (stored == null || stored.length() == 0) {
      return times;
    }
    for (String part : stored.split(",")) {
      try {
        times.add(Long.parseLong(part.trim()));
      } catch (NumberFormatException e) {
        // skip a damaged entry
      }
    }
    return times;
  }
}
