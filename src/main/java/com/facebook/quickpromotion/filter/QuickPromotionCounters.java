package com.facebook.quickpromotion.filter;

import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.quickpromotion.prefs.QuickPromotionPrefKeys;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Counts, per promotion id, how often each event of a promotion happened (shown, its actions
 * taken) and when it last happened, in the shared preferences, for the filters on those counts.
 * A promotion whose event never happened has count 0 and timestamp 0.
 */
@Singleton
public class QuickPromotionCounters {
  private static volatile QuickPromotionCounters instance;

  private static final PrefKey COUNTERS_PREFIX = QuickPromotionPrefKeys.PREFIX.extend("counters/");

  /** The events that are counted. */
  public enum CounterType {
    IMPRESSION,
    PRIMARY_ACTION,
    SECONDARY_ACTION,
    DISMISS_ACTION
  }

  private final FbSharedPreferences preferences;
  private final Clock clock;

  @Inject
  public QuickPromotionCounters(FbSharedPreferences preferences, Clock clock) {
    this.preferences = preferences;
    this.clock = clock;
  }

  public static QuickPromotionCounters getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (QuickPromotionCounters.class) {
        if (instance == null) {
          instance = new QuickPromotionCounters(
              FbSharedPreferencesImpl.getInstance(injector),
              SystemClockMethodAutoProvider.getInstance(injector));
        }
      }
    }
    return instance;
  }

  public long getEventCount(String promotionId, CounterType type) {
    return preferences.getLong(getCountKey(promotionId, type), 0);
  }

  /** When the event last happened, in the clock's milliseconds; 0 when it never did. */
  public long getLastEventTimestamp(String promotionId, CounterType type) {
    return preferences.getLong(getTimestampKey(promotionId, type), 0);
  }

  /** Records that the event happened now: its count goes up by one and its time is now. */
  public synchronized void incrementEventCount(String promotionId, CounterType type) {
    preferences.edit()
        .putLong(getCountKey(promotionId, type), getEventCount(promotionId, type) + 1)
        .putLong(getTimestampKey(promotionId, type), clock.now())
        .commit();
  }

  private static PrefKey getCountKey(String promotionId, CounterType type) {
    return COUNTERS_PREFIX.extend(promotionId + "/" + type.name() + "/count");
  }

  private static PrefKey getTimestampKey(String promotionId, CounterType type) {
    return COUNTERS_PREFIX.extend(promotionId + "/" + type.name() + "/timestamp");
  }
}
