package com.facebook.feed.util.unit;

import com.facebook.graphql.model.FeedEdge;
import com.facebook.graphql.model.FeedUnit;

import javax.annotation.Nullable;

/**
 * Finds the feed unit behind a list item.
 */
public class FeedUnitHelper {
  /**
   * A FeedEdge is unwrapped to its unit and a FeedUnit is returned as it is; any other item gives
   * null.
   */
  @Nullable
  public static FeedUnit getFeedUnit(@Nullable Object item) {
    if (item instanceof FeedEdge) {
      return ((FeedEdge) item).getFeedUnit();
    }
    if (item instanceof FeedUnit) {
      return (FeedUnit) item;
    }
    return null;
  }
}
