/*
 * Decides whether a promotion's "seconds since the metered connection changed" filter passes,
 * based on how much time has gone by since the change. It adds the filter's seconds to the change
 * time reported by the event manager and compares the sum with the injected clock. Both
 * dependencies are read fresh on each call, so the result can change between calls without any
 * state held here.
 */
package com.facebook.quickpromotion.filter;

import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.quickpromotion.event.QuickPromotionEventManager;
import com.facebook.quickpromotion.model.QuickPromotionDefinition;
import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class SecondsSinceMeteredConnectionChangedFilter extends AbstractContextualFilterPredicate {
  private final Clock clock;
  private final QuickPromotionEventManager eventManager;

  @Inject
  SecondsSinceMeteredConnectionChangedFilter(
      QuickPromotionEventManager eventManager,
      Clock clock) {
    this.clock = clock;
    this.eventManager = eventManager;
  }

  @Override
  public QuickPromotionDefinition.ContextualFilter.Type getFilterType() {
    return QuickPromotionDefinition.ContextualFilter.Type.SECONDS_SINCE_METERED_CONNECTION_CHANGED_LT;
  }

  // Passes while fewer than the filter's seconds have elapsed since the metered connection changed.
  @Override
  public boolean passesFilter(
      @Nonnull QuickPromotionDefinition promotion,
      @Nonnull QuickPromotionDefinition.ContextualFilter contextualFilter) {
    // The value must hold a whole number of seconds; a null value throws NullPointerException
    // here, and non-numeric text makes Long.parseLong throw NumberFormatException.
    Preconditions.checkNotNull(contextualFilter.value);
    long timeChangedMs = eventManager.getLastMeteredConnectionChangeTime();
    long timestampCurrent = clock.now();
    // The comparison is inclusive. With a change at 10,000 ms and value "30", the deadline is
    // 40,000 ms: a clock reading of 40,000 passes and 40,001 fails.
    return (timeChangedMs + (Long.parseLong(contextualFilter.value) * 1000L)
        >= timestampCurrent);
  }

  private static SecondsSinceMeteredConnectionChangedFilter createInstance(InjectorLike injector) {
    return new SecondsSinceMeteredConnectionChangedFilter(
        QuickPromotionEventManager.getInstance(injector),
        SystemClockMethodAutoProvider.getInstance(injector));
  }

  /**
   * No caching happens here, so each call builds a new filter from the injector.
   */
  public static SecondsSinceMeteredConnectionChangedFilter getInstance(InjectorLike injector) {
    return createInstance(injector);
  }
}
