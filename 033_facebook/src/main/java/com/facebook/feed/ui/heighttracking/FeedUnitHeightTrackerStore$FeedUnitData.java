package com.facebook.feed.ui.heighttracking;

import com.facebook.common.util.StringLocaleUtil;
import com.facebook.graphql.model.FeedUnit;

import java.util.Arrays;

/**
 * Fixed-size per-unit height array in which -1 marks a slot that is not yet measured.
 */
class FeedUnitHeightTrackerStore$FeedUnitData {
  final FeedUnitHeightTrackerStore store;
  private final int rowCount;
  private final int[] rowHeights;

  /**
   * The number of rows we have measured. Our data is complete when
   * rowCount == measuredRowCount
   */
  private int measuredRowCount;
  private int totalHeight;

  public FeedUnitHeightTrackerStore$FeedUnitData(FeedUnitHeightTrackerStore store, int rowCount) {
    this.store = store;
    this.rowHeights = new int[rowCount];
    // Unmeasured slots must start at -1, because hasRowHeight tests against it. A real height of 0
    // then still counts as measured.
    Arrays.fill(rowHeights, -1);
    this.rowCount = rowCount;
  }

  /**
   * Get the total height of all rows before {@code rowIndex}. Return -1 if not every row
   * has been measured yet.
   */
  public int getHeightBeforeRow(int rowIndex, FeedUnit feedUnit) {
    if (!isComplete()) {
      return -1;
    }

    int height = 0;
    // With heights [100, 40, 60], rowIndex 2 gives 140 and rowIndex 0 gives 0.
    for (int i = 0; i < rowIndex; i++) {
      height += readRowHeight(i, feedUnit);
    }
    return height;
  }

  /**
   * Get the total height of all rows in the unit, or -1 if the data isn't complete yet.
   */
  public int getTotalHeight() {
    return isComplete() ? totalHeight : -1;
  }

  final boolean isComplete() {
    return measuredRowCount == rowCount;
  }

  public boolean hasRowHeight(int rowIndex, FeedUnit feedUnit) {
    return readRowHeight(rowIndex, feedUnit) != -1;
  }

  public void setRowHeight(int rowIndex, int rowHeight, FeedUnit feedUnit) {
    // Without this guard a repeated row would be added to the total twice, and measuredRowCount
    // could pass rowCount, so isComplete would never be true.
    if (hasRowHeight(rowIndex, feedUnit)) {
      return;
    }

    writeRowHeight(rowIndex, rowHeight, feedUnit);
    if (rowIndex < 0 || rowIndex >= rowHeights.length) {
      return;
    }
    totalHeight += rowHeight;
    measuredRowCount++;
  }

  /**
   * An index outside the array is reported and treated as unmeasured instead of being thrown.
   */
  private int readRowHeight(int rowIndex, FeedUnit feedUnit) {
    try {
      return rowHeights[rowIndex];
    } catch (IndexOutOfBoundsException e) {
      reportOutOfBounds(e, feedUnit, rowIndex);
      return -1;
    }
  }

  private void writeRowHeight(int rowIndex, int rowHeight, FeedUnit feedUnit) {
    try {
      rowHeights[rowIndex] = rowHeight;
    } catch (IndexOutOfBoundsException e) {
      // The failed write is reported and not rethrown.
      reportOutOfBounds(e, feedUnit, rowIndex);
    }
  }

  private void reportOutOfBounds(Exception e, FeedUnit feedUnit, int rowIndex) {
    store.errorReporter.softReport(
        FeedUnitHeightTrackerStore$FeedUnitData.class.toString(),
        StringLocaleUtil.format(
            "%s %d %s %d %s %s",
            "T4808744 jdoe: Attempted to access FeedUnit row height data for row",
            rowIndex,
            "but there are only",
            rowCount,
            "rows. Zombie:",
            feedUnit.getDebugInfo()),
        e);
  }
}
