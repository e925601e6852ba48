/*
 * An event carrying a feed unit, keyed by the unit's id or, when the id is null, by its fetch
 * time.
 */
package com.facebook.feed.rows.core.events;

import com.facebook.graphql.model.FeedUnit;

import javax.annotation.Nonnull;

public class NavigatedToTargetPageEvent implements KeyedEvent<String> {

  @Nonnull
  private FeedUnit feedUnit;

  public NavigatedToTargetPageEvent(@Nonnull FeedUnit feedUnit) {
    this.feedUnit = feedUnit;
  }

  @Override
  public String getKey() {
    return getUnitKey();
  }

  public String getUnitKey() {
    // The key is recomputed on each call; a unit with a null id fetched at 1500 ms gets the key
    // "1500".
    return feedUnit.getId() != null ? feedUnit.getId() : Long.toString(
        feedUnit.getFetchTimeMs());
  }


  @Nonnull
  public FeedUnit getFeedUnit() {
    return feedUnit;
  }
}
