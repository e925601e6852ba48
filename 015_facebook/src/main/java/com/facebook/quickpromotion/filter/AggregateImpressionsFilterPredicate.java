/*
 * Decides whether a promotion is still under a shared impression cap: impression counts for every
 * id among the filter's params are summed and compared with the cap in the filter value.
 */
package com.facebook.quickpromotion.filter;

import com.facebook.quickpromotion.filter.QuickPromotionCounters.CounterType;
import com.facebook.quickpromotion.model.QuickPromotionDefinition;
import com.facebook.quickpromotion.model.QuickPromotionDefinition.ContextualFilter;
import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class AggregateImpressionsFilterPredicate extends AbstractContextualFilterPredicate {

  private final QuickPromotionCounters counters;

  @Inject
  public AggregateImpressionsFilterPredicate(QuickPromotionCounters counters) {
    this.counters = counters;
  }

  @Override
  public boolean passesFilter(@Nonnull QuickPromotionDefinition promotion,
      @Nonnull ContextualFilter filter) {
    Preconditions.checkNotNull(filter.value);
    // Text that is not a whole number makes parseLong throw NumberFormatException.
    long cap = Long.parseLong(filter.value);
    long impressions = 0;
    for (String id : filter.getParams().keySet()) {
      impressions += counters.getEventCount(id, CounterType.IMPRESSION);
      // With cap 5 and counts 2 then 3, the sum reaches 5 on the second id and the loop stops; 5 <
      // 5 is false, so the filter fails.
      if (impressions >= cap) {
        // No need to keep counting, the limit has already been reached
        break;
      }
    }
    // With no params the sum stays 0, so any positive cap passes and a cap of 0 fails.
    return (impressions < cap);
  }

  @Override
  public ContextualFilter.Type getFilterType() {
    return ContextualFilter.Type.AGGREGATE_CAP;
  }
}
