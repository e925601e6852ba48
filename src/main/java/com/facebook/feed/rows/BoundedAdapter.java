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
  /**
   * Where the row stands among its item's rows: {@link #BOUNDARY_FIRST} (also the row of a
   * one-row item), {@link #BOUNDARY_MIDDLE} or {@link #BOUNDARY_LAST}.
   */
  public final int boundaryType;

  public static final int BOUNDARY_FIRST = 0;
  public static final int BOUNDARY_MIDDLE = 1;
  public static final int BOUNDARY_LAST = 2;

  public BoundedAdapter(T item, FeedUnitAdapter feedUnitAdapter, int offset) {
    this.item = item;
    this.feedUnitAdapter = feedUnitAdapter;
    this.offset = offset;
    this.boundaryType = offset == 0
        ? BOUNDARY_FIRST
        : offset == feedUnitAdapter.getRowCount() - 1 ? BOUNDARY_LAST : BOUNDARY_MIDDLE;
  }

  @Nullable
  public Object getFeedUnit() {
    return feedUnitAdapter.getFeedUnit();
  }
}
