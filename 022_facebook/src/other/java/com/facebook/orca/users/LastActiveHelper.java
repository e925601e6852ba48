/*
 * Turns last-active timestamps into localized "active" strings in three lengths: full, short and
 * abbreviated. Each formatter takes the age from the current clock, buckets it into seconds,
 * minutes, hours or days, and picks a string id. getStringForFormat and getFormattedCountString
 * swap that id for its uppercase twin when UPPER_CASE is asked for. getAdjustedLastActive is
 * applied first to clamp the time by availability, and getLastActiveText chains it with the
 * formatter for the chosen verbosity. A single shared instance is built through getInstance.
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
 *  This class extracts user last active timestamp.
 *  In addition it provides few user presence formatting options.
 *
 */
@Singleton
public class LastActiveHelper {

  /**
   * Maps each lowercase presence string id to its uppercase counterpart; any id formatted with
   * UPPER_CASE must be a key here, since the looked-up Integer is unboxed to int.
   */
  private static ImmutableMap<Integer, Integer> uppercaseStringIds = ImmutableMap.<Integer, Integer>builder()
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
      .put(R.string.abbreviated_active_x_hours_ago, R.string.abbreviated_active_x_hours_ago_uppercase)
      .put(R.string.abbreviated_active_x_days_ago, R.string.abbreviated_active_x_days_ago_uppercase)
      .build();

  /**
   * Lazily built shared instance, guarded by the class lock in getInstance.
   */
  private static LastActiveHelper INSTANCE;

  /**
   * Returns null if called with a null injector before any instance has been made; after that the
   * injector is ignored.
   */
  public static LastActiveHelper getInstance(@Nullable InjectorLike injector) {
      synchronized (LastActiveHelper.class) {
          if (INSTANCE == null && injector != null) {
              ScopeSet module = ScopeSet.get();
              byte previousStrength = module.getScope();
              try {
                  SingletonScope scope = (SingletonScope) injector.getInstance(SingletonScope.class);
                  InjectorThreadStack enterScope = scope.enterScope();
                  try {
                     // Built from the application injector inside the singleton scope, so the
                     // instance does not hold a narrower-scoped dependency.
                     INSTANCE = create(injector.getApplicationInjector());
                  }
                  finally {
                      scope.exitScope(enterScope);
                  }
              }
              finally {
                  // Restores the scope strength saved before entry, even if creation throws.
                  module.exitScope(previousStrength);
              }
          }
      }

      return INSTANCE;
  }

  private static LastActiveHelper create(InjectorLike injector) {
      return new LastActiveHelper(
          (Resources) ResourcesMethodAutoProvider.getInstance(injector));
  }

  private final Resources resources;

  @Inject
  public LastActiveHelper(Resources resources) {
    this.resources = resources;
  }
  
  /** Returns the previous lastActive time with modification based on the user's availability*/
  public long getAdjustedLastActive(long lastActiveTime, Availability availabilty) {
    // Non-positive times mean unknown and are kept as 0, ahead of the availability check, so an
    // available user with no time still gets 0.
    if (lastActiveTime <= 0) {
      return 0;
    }

    // 345600000 ms is 4 × 24 × 3600 × 1000, four days; a time older than that becomes 0 and no
    // "ago" text is shown.
    long lastActiveAge = System.currentTimeMillis() - lastActiveTime;
    // Availability wins over the stored time: an available user is treated as active at the
    // current instant.
    if (availabilty == Availability.AVAILABLE) {
      return System.currentTimeMillis();
    }
    else if (lastActiveAge > 345600000L) {
      // Older than four days
      lastActiveTime = 0;
    }

     return lastActiveTime;
  }

  public String getLastActiveText(LastActive lastActive,
      PresenceState presenceState, Verbosity verbosity, TextFormat format) {
    String text = null;
    // Without a LastActive, only the verbose "active now" text for an available user is produced;
    // otherwise null.
    if (lastActive == null) {
      if(presenceState.getAvailability() == Availability.AVAILABLE && verbosity == Verbosity.VERBOSE) {
        text = resources.getString(R.string.presence_active_now);
      }
    } else {
      long adjustedLastActive = 0;
      // The time is adjusted first, so the formatters below return null for times older than four
      // days.
      adjustedLastActive = getAdjustedLastActive(lastActive != null ? lastActive.getLastActiveTime() : 0,
          presenceState.getAvailability());
      if (Verbosity.SHORT == verbosity) {
        text = getShortRelativeLastActive(adjustedLastActive, format);
      }else if (Verbosity.ABBREVIATED == verbosity) {
        text = getAbbreviatedRelativeLastActive(adjustedLastActive, format);
      } else {
        text = getRelativeLastActive(adjustedLastActive, format);
      }
    }
    return text;
  }

  /**
   * Returns null for non-positive times. Units are cut by integer division, so 90 min gives 1 hour
   * and "one hour ago", 150 min gives "2 hours", and 30 hours gives 1 day and "one day ago". A
   * time in the future gives a negative age and falls into "active now".
   */
  public String getRelativeLastActive(long lastActiveTime, TextFormat format) {
    if (lastActiveTime <= 0) {
      return null;
    }

    long currentTime = System.currentTimeMillis();
    long diffInMillis = currentTime - lastActiveTime;

    int diffInSeconds = (int) (diffInMillis / 1000);
    int diffInMinutes = diffInSeconds / 60;
    int diffInHours = diffInMinutes / 60;
    int diffInDays = diffInHours / 24;

    if (diffInSeconds < 60) {
      // Less than a minute ago
      return getStringForFormat(R.string.presence_active_now, format);
    } else if (diffInMinutes == 1) {
      return getStringForFormat(R.string.presence_active_one_min_ago, format);
    } else if (diffInMinutes < 60) {
      // Several minutes, but less than one hour
      return getFormattedCountString(R.string.presence_active_x_mins_ago, diffInMinutes, format);
    } else if (diffInHours == 1) {
      return getStringForFormat(R.string.presence_active_one_hour_ago, format);
    } else if (diffInHours < 24) {
      // Several hours, but less than one day
      return getFormattedCountString(R.string.presence_active_x_hours_ago, diffInHours, format);
    } else if (diffInDays == 1) {
      return getStringForFormat(R.string.presence_active_one_day_ago, format);
    } else {
      // Several days
      return getFormattedCountString(R.string.presence_active_x_days_ago, diffInDays, format);
    }
  }

  /**
   * Like getRelativeLastActive but with counted strings only: under a minute is shown as 1 minute,
   * e.g. 30 s gives the minutes string with count 1.
   */
  public String getAbbreviatedRelativeLastActive(long lastActiveTime, TextFormat format) {
    if (lastActiveTime <= 0) {
      return null;
    }

    long currentTime = System.currentTimeMillis();
    long diffInMillis = currentTime - lastActiveTime;

    int diffInSeconds = (int) (diffInMillis / 1000);
    int diffInMinutes = diffInSeconds / 60;
    int diffInHours = diffInMinutes / 60;
    int diffInDays = diffInHours / 24;

    if (diffInSeconds < 60) {
      // Less than a minute ago
      return getFormattedCountString(R.string.abbreviated_active_x_mins_ago, 1, format);
    } else if (diffInMinutes < 60) {
      // Several minutes, but less than one hour
      return getFormattedCountString(
        R.string.abbreviated_active_x_mins_ago, diffInMinutes, format);
    } else if (diffInHours < 24) {
      // Several hours, but less than one day
      return getFormattedCountString(
        R.string.abbreviated_active_x_hours_ago, diffInHours, format);
    } else {
      // Several days
      return getFormattedCountString(R.string.abbreviated_active_x_days_ago, diffInDays, format);
    }
  }

  /**
   * Same buckets as the abbreviated form, using the short string set.
   */
  public String getShortRelativeLastActive(long lastActiveTime, TextFormat format) {
    if (lastActiveTime <= 0) {
      return null;
    }

    long currentTime = System.currentTimeMillis();
    long diffInMillis = currentTime - lastActiveTime;

    int diffInSeconds = (int) (diffInMillis / 1000);
    int diffInMinutes = diffInSeconds / 60;
    int diffInHours = diffInMinutes / 60;
    int diffInDays = diffInHours / 24;

    if (diffInSeconds < 60) {
      // Less than a minute ago
      return getFormattedCountString(R.string.short_active_x_mins_ago, 1, format);
    } else if (diffInMinutes < 60) {
      // Several minutes, but less than one hour
      return getFormattedCountString(R.string.short_active_x_mins_ago, diffInMinutes, format);
    } else if (diffInHours < 24) {
      // Several hours, but less than one day
      return getFormattedCountString(R.string.short_active_x_hours_ago, diffInHours, format);
    } else {
      // Several days
      return getFormattedCountString(R.string.short_active_x_days_ago, diffInDays, format);
    }
  }

  /**
   * Any verbosity other than SHORT or ABBREVIATED, including null, gets the full "active now"
   * text.
   */
  public String getLastActiveTextForVerbosity(Verbosity verbosity, TextFormat format) {
    if (verbosity == Verbosity.SHORT || verbosity == Verbosity.ABBREVIATED) {
      return getStringForFormat(R.string.presence_active_now_short, format);
    } else {
      return getStringForFormat(R.string.presence_active_now, format);
    }
  }

  /**
   * Uppercase lookup comes before getString, so the final id is the uppercase one.
   */
  private String getStringForFormat(int stringId, TextFormat format) {
    if (TextFormat.UPPER_CASE == format) {
      stringId = uppercaseStringIds.get(stringId);
    }
    return resources.getString(stringId);
  }

  /**
   * The count is passed as the format argument of the chosen string.
   */
  private String getFormattedCountString(int stringId, int count, TextFormat format) {
    if (TextFormat.UPPER_CASE == format) {
      stringId = uppercaseStringIds.get(stringId);
    }
    return resources.getString(stringId, count);
  }
}
