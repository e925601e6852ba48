/*
 * Filter of type MIN_MANUAL_NEWSFEED_REFRESHES that reads a timeframe and a minimum count from the
 * filter's data map and passes when PullToRefreshCounter has counted at least that many refreshes
 * within the timeframe.
 */
package com.facebook.quickpromotion.filter;

import com.facebook.prefs.counters.PullToRefreshCounter;
import com.facebook.quickpromotion.model.QuickPromotionDefinition;
import com.facebook.quickpromotion.model.QuickPromotionDefinition.ContextualFilter;
import com.facebook.quickpromotion.model.QuickPromotionDefinition.ContextualFilter.Type;
import com.google.common.base.Preconditions;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ManualNewsfeedRefreshFilterPredicate extends AbstractContextualFilterPredicate {

  private final PullToRefreshCounter refreshCounter;

  @Inject
  public ManualNewsfeedRefreshFilterPredicate(PullToRefreshCounter refreshCounter) {
    this.refreshCounter = refreshCounter;
  }

  @Override
  public Type getType() {
    return Type.MIN_MANUAL_NEWSFEED_REFRESHES;
  }

  @Override
  public boolean passes(
      @Nonnull QuickPromotionDefinition promotion,
      @Nonnull ContextualFilter filter) {
    Preconditions.checkNotNull(filter.getData());
    Map<String, String> map = filter.getData();
    // Both keys must be present and numeric: a missing key yields null, which parseLong and
    // parseInt reject with NumberFormatException.
    long timeframe = Long.parseLong(map.get("timeframe"));
    int minRefreshes = Integer.parseInt(map.get("min_refreshes"));
    // With min_refreshes "3", two refreshes counted within the timeframe fail and three or more
    // pass.
    return refreshCounter.countRefreshesWithin(timeframe) >= minRefreshes;
  }
}
