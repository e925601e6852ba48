package com.facebook.feed.rows;

import com.facebook.graphql.model.FeedEdge;

import javax.annotation.Nullable;

/**
 * Tells whether a list item is still the one an adapter was made for, so that its adapter (and
 * the rows' prepared binders) can be kept: the same object, or edges holding the same unit.
 */
public class FeedEdgeListItemComparator {
  private static final FeedEdgeListItemComparator INSTANCE = new FeedEdgeListItemComparator();

  public static FeedEdgeListItemComparator getInstance() {
    return INSTANCE;
  }

  public boolean isSameItem(@Nullable Object oldItem, @Nullable Object newItem) {
    if (oldItem == newItem) {
      return true;
    }
    if (oldItem instanceof FeedEdge && newItem instanceof FeedEdge) {
      return ((FeedEdge) oldItem).getFeedUnit() == ((FeedEdge) newItem).getFeedUnit();
    }
    return false;
  }
}
