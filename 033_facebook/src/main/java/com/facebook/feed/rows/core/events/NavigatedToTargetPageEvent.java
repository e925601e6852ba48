package com.facebook.feed.rows.core.events;

import com.facebook.graphql.model.FeedUnit;

import javax.annotation.Nonnull;

/**
 * Event keyed by the id of a {@link FeedUnit}, or by its fetch time when it has no id.
 */
public class NavigatedToTargetPageEvent implements KeyedEvent<String> {
  @Nonnull
  private FeedUnit feedUnit;

  public NavigatedToTargetPageEvent(@Nonnull FeedUnit feedUnit) {
    this.feedUnit = feedUnit;
  }

  public String key() {
    return getKey();
  }

  /**
   * The fetch time is used as a decimal string when there is no id; for example, 1500 gives
   * "1500".
   */
  public String getKey() {
    return feedUnit.getId() != null ? feedUnit.getId() : Long.toString(feedUnit.getFetchTimeMs());
  }

  @Nonnull
  public FeedUnit getFeedUnit() {
    return feedUnit;
  }
}
