package com.facebook.search.results.rows.sections.photos;

import javax.annotation.concurrent.Immutable;

/**
 * Where a photo of the results grid is: its row (the adapter position of the row) and its column
 * in that row.
 */
@Immutable
public class PhotoPosition {
  private final int row;
  private final int column;

  public PhotoPosition(int row, int column) {
    this.row = row;
    this.column = column;
  }

  public final int getRow() {
    return row;
  }

  public final int getColumn() {
    return column;
  }
}
