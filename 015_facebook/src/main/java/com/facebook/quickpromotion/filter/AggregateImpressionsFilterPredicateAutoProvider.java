/*
 * Creates a new AggregateImpressionsFilterPredicate on each call, passing the
 * QuickPromotionCounters obtained through the inherited getInstance.
 */
package com.facebook.quickpromotion.filter;

import com.facebook.inject.AbstractProvider;

public final class AggregateImpressionsFilterPredicateAutoProvider extends AbstractProvider<AggregateImpressionsFilterPredicate> {
  @Override
  public Object provide() {
    return createInstance();
  }

  public AggregateImpressionsFilterPredicate createInstance() {
    return new AggregateImpressionsFilterPredicate(getInstance(QuickPromotionCounters.class));
  }
}
