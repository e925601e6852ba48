/*
 * Passes a promotion's filter only once at least the filter's number of seconds have gone by, as
 * measured by the app state manager's millis-since-foreground value. The filter value is converted
 * to milliseconds before the comparison, so both sides use the same unit.
 */
package com.facebook.quickpromotion.filter;

import com.facebook.common.appstate.AppStateManager;
import com.facebook.inject.InjectorLike;
import com.facebook.quickpromotion.model.QuickPromotionDefinition;
import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class TimeSinceForegroundFilterPredicate extends AbstractContextualFilterPredicate {
  private final AppStateManager appStateManager;

  @Inject
  public TimeSinceForegroundFilterPredicate(AppStateManager appStateManager) {
    this.appStateManager = appStateManager;
  }

  @Override
  public QuickPromotionDefinition.ContextualFilter.Type getFilterType() {
    return QuickPromotionDefinition.ContextualFilter.Type.SECONDS_SINCE_FOREGROUND;
  }

  @Override
  public boolean passesFilter(
      @Nonnull QuickPromotionDefinition promotion,
      @Nonnull QuickPromotionDefinition.ContextualFilter contextualFilter) {
    // A null value throws here, before parsing. Text that is not a number makes Long.parseLong
    // throw NumberFormatException.
    Preconditions.checkNotNull(contextualFilter.value);
    long filterMinimumMillis = Long.parseLong(contextualFilter.value)
        * 1000L;
    long millisSinceForeground = appStateManager.getMillisSinceForeground();
    // The check is inclusive. With value "60" the minimum is 60,000 ms, so 59,999 fails and 60,000
    // passes.
    return millisSinceForeground >= filterMinimumMillis;
  }

  private static TimeSinceForegroundFilterPredicate createInstance(InjectorLike injector) {
    return new TimeSinceForegroundFilterPredicate(AppStateManager.getInstance(injector));
  }

  /**
   * Returns a new filter on each call; nothing is cached.
   */
  public static TimeSinceForegroundFilterPredicate getInstance(InjectorLike injector) {
    return createInstance(injector);
  }
}
