/*
 * Creates a new ManualNewsfeedRefreshFilterPredicate on each call, passing the
 * PullToRefreshCounter obtained through the inherited getInstance.
 */
package com.facebook.quickpromotion.filter;

import com.facebook.inject.AbstractProvider;
import com.facebook.prefs.counters.PullToRefreshCounter;

public final class ManualNewsfeedRefreshFilterPredicateAutoProvider extends AbstractProvider<ManualNewsfeedRefreshFilterPredicate> {
  @Override
  public Object provide() {
    return createInstance();
  }

  public ManualNewsfeedRefreshFilterPredicate createInstance() {
    return new ManualNewsfeedRefreshFilterPredicate(getInstance(PullToRefreshCounter.class));
  }
}
