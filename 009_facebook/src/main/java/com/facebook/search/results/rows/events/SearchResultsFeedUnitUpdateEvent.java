package com.facebook.search.results.rows.events;

import com.facebook.feed.rows.core.events.KeyedEvent;
import com.facebook.graphql.model.FeedUnit;

/**
 * Signals that a specific Feed Unit has been updated.
 */
public class SearchResultsFeedUnitUpdateEvent implements KeyedEvent<Void> {
  private final Object feedUnit;

  public SearchResultsFeedUnitUpdateEvent(FeedUnit feedUnit) {
    this.feedUnit = feedUnit;
  }

  /**
   * Always null, so every update event shares one key no matter which feed unit changed.
   */
  @Override
  public final Void getKey() {
    return null;
  }
}
