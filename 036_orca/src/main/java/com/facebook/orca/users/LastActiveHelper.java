/*
 * Turns last-active timestamps and availability into localized "active now" or "N
 * minutes/hours/days ago" strings. computeLastActiveTime normalises a server timestamp. Three
 * formatters (full, abbreviated and short) bucket the elapsed seconds into minutes, hours or days
 * and pick a string or plural resource. getStringResource and getPluralStringResource switch to an
 * uppercase variant through uppercaseStringIds. One instance is built lazily by getInstance inside
 * the injector's singleton scope.
 */
package com.facebook.orca.users;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.presence.Availability;
import com.facebook.presence.PresenceState;
import com.facebook.user.model.LastActive;
import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Computes the last active time and text for a user.
 */
@Singleton
public class LastActiveHelper {

  /**
   * Volatile so that the unlocked first check in getInstance sees a fully constructed instance
   * published by another thread.
   */
  private static volatile LastActiveHelper INSTANCE;

  private final Resources resources;

  private static LastActiveHelper construct(InjectorLike injector) {
    return new LastActiveHelper(ResourcesMethodAutoProvider.getInstance(injector));
  }

  @Inject
  public LastActiveHelper(Resources resources) {
    this.resources = resources;
  }

  /**
   * Double-checked locking: only the first caller with a non-null injector builds the instance. If
   * no instance exists yet and the injector is null, it returns null.
   */
  public static LastActiveHelper getInstance(@Nullable InjectorLike injector) {
    if (INSTANCE == null) {
      synchronized (LastActiveHelper.class) {
        if (INSTANCE == null && injector != null) {
          // The previous scope level is saved so that the outer finally restores it even if
          // entering the singleton scope or construction throws.
          ScopeSet scopeSet = ScopeSet.get();
          byte previousLevel = scopeSet.getScope();
          try {
            Object singletonScope = injector.getInstance(SingletonScope.class);
            InjectorThreadStack stack = ((SingletonScope) singletonScope).enterScope();
            try {
              // Constructs with the scope-aware injector while the singleton scope is active, so
              // dependencies resolve as singleton-scoped.
              INSTANCE = construct(injector.getScopeAwareInjector());
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.exitScope(previousLevel);
          }
        }
      }
    }

    return INSTANCE;
  }

  /**
   * Returns 0 for a non-positive input. Availability wins over age: an available user gets the
   * current time even if the timestamp is old. The limit 345600000 ms equals 4 × 24 × 60 × 60 ×
   * 1000. Example: a timestamp 5 days old for an unavailable user returns 0.
   */
  public static long computeLastActiveTime(long lastActiveTimeFromServer, Availability available) {
    long lastActiveInMillis = 0;
    if (lastActiveTimeFromServer > 0) {
      long diffInMillis = System.currentTimeMillis() - lastActiveTimeFromServer;
      if (available == Availability.AVAILABLE) {
        // Available users count as active right now
        lastActiveInMillis = System.currentTimeMillis();
      } else if (diffInMillis <= 345600000L) {
        lastActiveInMillis = lastActiveTimeFromServer;
      } else {
        // Older than four days
        lastActiveInMillis = 0;
      }
    }

    return lastActiveInMillis;
  }

  public final String getLastActiveText(
      LastActive lastActive,
      PresenceState presence,
      LastActiveHelper$Verbosity verbosity,
      LastActiveHelper$TextFormat textFormat) {
    String text = null;
    // Without a LastActive, text is produced only for an available user at VERBOSE; every other
    // combination returns null.
    if (lastActive == null) {
      if (presence.getAvailability() == Availability.AVAILABLE
          && verbosity == LastActiveHelper$Verbosity.VERBOSE) {
        text = resources.getString(com.facebook.R.string.presence_active_now);
      }
    } else {
      long lastActiveLocalTime = computeLastActiveTime(
          lastActive != null ? lastActive.getTimestamp() : 0,
          presence.getAvailability());
      // Any verbosity other than SHORT or ABBREVIATED, including VERBOSE, uses the full format.
      if (LastActiveHelper$Verbosity.SHORT == verbosity) {
        text = formatShortLastActive(lastActiveLocalTime, textFormat);
      } else if (LastActiveHelper$Verbosity.ABBREVIATED == verbosity) {
        text = formatAbbreviatedLastActive(lastActiveLocalTime, textFormat);
      } else {
        text = formatLastActive(lastActiveLocalTime, textFormat);
      }
    }

    return text;
  }

  /**
   * A value of 0 or less, which computeLastActiveTime uses for "unknown or too old", gives null.
   * Example: 90 minutes ago gives diff 5400 s, diffMinutes 90, diffHours 1, so the one-hour string
   * is chosen.
   */
  public final String formatLastActive(long lastActive, LastActiveHelper$TextFormat format) {
    if (lastActive <= 0) {
      return null;
    }
    long now = System.currentTimeMillis();
    // Integer division truncates, so 119 seconds counts as one minute. A timestamp ahead of the
    // clock gives a negative diff and lands in the "now" case.
    int diff = (int) ((now - lastActive) / 1000);

    int diffMinutes = diff / 60;
    int diffHours = diffMinutes / 60;
    int diffDays = diffHours / 24;

    String text;
    if (diff < 60) {
      text = getStringResource(com.facebook.R.string.presence_active_now, format);
    } else if (diffMinutes == 1) {
      text = getStringResource(com.facebook.R.string.presence_active_one_min_ago, format);
    } else if (diffMinutes < 60) {
      text = getPluralStringResource(com.facebook.R.string.presence_active_x_mins_ago,
          diffMinutes, format);
    } else if (diffHours == 1) {
      text = getStringResource(com.facebook.R.string.presence_active_one_hour_ago, format);
    } else if (diffHours < 24) {
      text = getPluralStringResource(com.facebook.R.string.presence_active_x_hours_ago,
          diffHours, format);
    } else if (diffDays == 1) {
      text = getStringResource(com.facebook.R.string.presence_active_one_day_ago, format);
    } else {
      text = getPluralStringResource(com.facebook.R.string.presence_active_x_days_ago,
          diffDays, format);
    }

    return text;
  }

  /**
   * Uses plural resources only. Under a minute is shown as a count of 1 minute rather than "now".
   * Example: 3 hours 50 minutes gives diffHours 3.
   */
  public final String formatAbbreviatedLastActive(long lastActive, LastActiveHelper$TextFormat format) {
    if (lastActive <= 0) {
      return null;
    }
    long now = System.currentTimeMillis();
    int diff = (int) ((now - lastActive) / 1000);

    int diffMinutes = diff / 60;
    int diffHours = diffMinutes / 60;
    int diffDays = diffHours / 24;

    String text;
    if (diff < 60) {
      text = getPluralStringResource(com.facebook.R.string.abbreviated_active_x_mins_ago, 1,
          format);
    } else if (diffMinutes < 60) {
      text = getPluralStringResource(com.facebook.R.string.abbreviated_active_x_mins_ago,
          diffMinutes, format);
    } else if (diffHours < 24) {
      text = getPluralStringResource(com.facebook.R.string.abbreviated_active_x_hours_ago,
          diffHours, format);
    } else {
      text = getPluralStringResource(com.facebook.R.string.abbreviated_active_x_days_ago,
          diffDays, format);
    }

    return text;
  }

  /**
   * Same bucketing as the abbreviated form but with the short_active resources. Example: 2 days 5
   * hours gives diffDays 2.
   */
  private String formatShortLastActive(long lastActive, LastActiveHelper$TextFormat format) {
    if (lastActive <= 0) {
      return null;
    }
    long now = System.currentTimeMillis();
    int diff = (int) ((now - lastActive) / 1000);

    int diffMinutes = diff / 60;
    int diffHours = diffMinutes / 60;
    int diffDays = diffHours / 24;

    String text;
    if (diff < 60) {
      text = getPluralStringResource(com.facebook.R.string.short_active_x_mins_ago, 1, format);
    } else if (diffMinutes < 60) {
      text = getPluralStringResource(com.facebook.R.string.short_active_x_mins_ago, diffMinutes,
          format);
    } else if (diffHours < 24) {
      text = getPluralStringResource(com.facebook.R.string.short_active_x_hours_ago, diffHours,
          format);
    } else {
      text = getPluralStringResource(com.facebook.R.string.short_active_x_days_ago, diffDays,
          format);
    }

    return text;
  }

  /**
   * SHORT and ABBREVIATED share the short "active now" string, and every other verbosity gets the
   * full one.
   */
  public final String getDefaultText(LastActiveHelper$Verbosity verbosity,
      LastActiveHelper$TextFormat textFormat) {
    String text;
    if (verbosity == LastActiveHelper$Verbosity.SHORT
        || verbosity == LastActiveHelper$Verbosity.ABBREVIATED) {
      text = getStringResource(R.string.presence_active_now_short, textFormat);
    } else {
      text = getStringResource(com.facebook.R.string.presence_active_now, textFormat);
    }

    return text;
  }

  /**
   * With UPPER_CASE, the id must have an entry in uppercaseStringIds, because the looked-up value
   * is unboxed to an int.
   */
  private String getStringResource(int resourceId, LastActiveHelper$TextFormat textFormat) {
    int actualResourceId = resourceId;
    if (LastActiveHelper$TextFormat.UPPER_CASE == textFormat) {
      actualResourceId = uppercaseStringIds.get(resourceId);
    }

    return resources.getString(actualResourceId);
  }

  /**
   * arg fills the format argument of the chosen string, for example the minute count.
   */
  private String getPluralStringResource(int resourceId, int arg,
      LastActiveHelper$TextFormat textFormat) {
    int actualResourceId = resourceId;
    if (LastActiveHelper$TextFormat.UPPER_CASE == textFormat) {
      actualResourceId = uppercaseStringIds.get(resourceId);
    }

    return resources.getString(actualResourceId, arg);
  }

  /**
   * Maps each mixed-case presence string id to its uppercase counterpart. It covers every id that
   * the formatters and getDefaultText pass in.
   */
  private static ImmutableMap<Integer, Integer> uppercaseStringIds =
    ImmutableMap.<Integer, Integer>builder()
      .put(R.string.presence_active_now, R.string.presence_active_now_uppercase)
      .put(R.string.presence_active_now_short, R.string.presence_active_now_short_uppercase)
      .put(R.string.presence_active_one_min_ago, R.string.presence_active_one_min_ago_uppercase)
      .put(R.string.presence_active_x_mins_ago, R.string.presence_active_x_mins_ago_uppercase)
      .put(R.string.presence_active_one_hour_ago, R.string.presence_active_one_hour_ago_uppercase)
      .put(R.string.presence_active_x_hours_ago, R.string.presence_active_x_hours_ago_uppercase)
      .put(R.string.presence_active_one_day_ago, R.string.presence_active_one_day_ago_uppercase)
      .put(R.string.presence_active_x_days_ago, R.string.presence_active_x_days_ago_uppercase)
      .put(R.string.short_active_x_mins_ago, R.string.short_active_x_mins_ago_uppercase)
      .put(R.string.short_active_x_hours_ago, R.string.short_active_x_hours_ago_uppercase)
      .put(R.string.short_active_x_days_ago, R.string.short_active_x_days_ago_uppercase)
      .put(R.string.abbreviated_active_x_mins_ago, R.string.abbreviated_active_x_mins_ago_uppercase)
      .put(
        R.string.abbreviated_active_x_hours_ago, R.string.abbreviated_active_x_hours_ago_uppercase)
      .put(R.string.abbreviated_active_x_days_ago, R.string.abbreviated_active_x_days_ago_uppercase)
      .build();
}
