package com.facebook.quickpromotion.filter;

import com.facebook.common.time.SystemClock;
import com.facebook.quickpromotion.model.QuickPromotionDefinition;
import com.google.common.base.Preconditions;

import java.util.Calendar;

import javax.annotation.Nonnull;

/**
 * Compares the local time of day with the filter's value, a time of day in seconds after
 * midnight. Subclasses decide which side of that time passes.
 */
public abstract class TimeOfDayFilterPredicate extends AbstractContextualFilterPredicate {
  private final SystemClock systemClock;

  protected TimeOfDayFilterPredicate(SystemClock systemClock) {
    this.systemClock = systemClock;
  }

  protected abstract boolean isTimeInRange(long nowTimeSeconds, long filterValueTimeSeconds);

  @Override
  public boolean passesFilter(
      @Nonnull QuickPromotionDefinition promotion,
      @Nonnull QuickPromotionDefinition.ContextualFilter filter) {
    long filterValueTimeSeconds = Long.parseLong(Preconditions.checkNotNull(filter.value));
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(systemClock.now());
    long nowTimeSeconds = calendar.get(Calendar.HOUR_OF_DAY) * 3600L
        + calendar.get(Calendar.MINUTE) * 60L
        + calendar.get(Calendar.SECOND);
    return isTimeInRange(nowTimeSeconds, filterValueTimeSeconds);
  }
}
