package com.facebook.feed.rows;

import com.facebook.feed.rows.core.FeedUnitAdapter;

import javax.annotation.Nullable;

/**
 * One row of a list of feed units: the list item, the adapter that makes its rows, and which of
 * those rows this is.
 */
public class BoundedAdapter<T> {
  public final T item;
  public final FeedUnitAdapter feedUnitAdapter;
  public final int offset;

  public BoundedAdapter(T item, FeedUnitAdapter feedUnitAdapter, int offset) {
    this.item = item;
    this.feedUnitAdapter = feedUnitAdapter;
    this.offset = offset;
  }

  @Nullable
  public Object getFeedUnit() {
    return feedUnitAdapter.getFeedUnit();
  }
}
