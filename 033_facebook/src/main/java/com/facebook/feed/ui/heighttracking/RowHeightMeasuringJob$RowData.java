/*
 * Holds one queued measurement request: the feed unit, its row count, the row's adapter position
 * and the row's index within the unit. The position is fixed when the request is queued, so it can
 * go stale if the adapter's rows shift before the request runs.
 */
package com.facebook.feed.ui.heighttracking;

import com.facebook.graphql.model.FeedUnit;

class RowHeightMeasuringJob$RowData {
  private final FeedUnit unit;
  private final int rowCount;
  private final int position;
  private final int rowIndex;

  public RowHeightMeasuringJob$RowData(
      FeedUnit unit,
      int rowCount,
      int position,
      int rowIndex) {
    this.unit = unit;
    this.rowCount = rowCount;
    this.position = position;
    this.rowIndex = rowIndex;
  }

  public FeedUnit getUnit() {
    return unit;
  }

  public int getPosition() {
    return position;
  }

  public int getRowCount() {
    return rowCount;
  }

  public int getRowIndex() {
    return rowIndex;
  }
}
