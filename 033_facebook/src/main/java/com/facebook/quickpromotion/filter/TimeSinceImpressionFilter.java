/*
 * Passes a promotion's filter once enough seconds have passed since that promotion's last
 * impression. The last-impression timestamp is looked up in the shared counters by promotion id,
 * and the filter's seconds are added to it. The sum is then compared with the injected clock, so
 * each promotion is timed on its own.
 */
package com.facebook.quickpromotion.filter;

import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.quickpromotion.model.QuickPromotionDefinition;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class TimeSinceImpressionFilter extends AbstractContextualFilterPredicate {
  private final Clock clock;
  private final QuickPromotionCounters counters;

  @Inject
  public TimeSinceImpressionFilter(QuickPromotionCounters counters, Clock clock) {
    this.counters = counters;
    this.clock = clock;
  }

  @Override
  public QuickPromotionDefinition.ContextualFilter.Type getFilterType() {
    return QuickPromotionDefinition.ContextualFilter.Type.SECONDS_SINCE_LAST_IMPRESSION;
  }

  @Override
  public boolean passesFilter(
      @Nonnull QuickPromotionDefinition promotion,
      @Nonnull QuickPromotionDefinition.ContextualFilter contextualFilter) {
    long lastImpressionTimeMs =
        counters.getLastEventTimestamp(promotion.promotionId, QuickPromotionCounters.CounterType.IMPRESSION);
    long filterMinimumMillis = Long.parseLong(contextualFilter.value)
        * 1000L;
    // The check is inclusive. With a last impression at 5,000 ms and value "10", the filter passes
    // from a clock reading of 15,000 ms onward.
    return clock.now() >= lastImpressionTimeMs + filterMinimumMillis;
  }

  private static TimeSinceImpressionFilter createInstance(InjectorLike injector) {
    return new TimeSinceImpressionFilter(
        QuickPromotionCounters.getInstance(injector),
        SystemClockMethodAutoProvider.getInstance(injector));
  }

  /**
   * Builds a fresh filter with new lookups of counters and clock on every call.
   */
  public static TimeSinceImpressionFilter getInstance(InjectorLike injector) {
    return createInstance(injector);
  }
}
