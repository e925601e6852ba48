package com.facebook.feed.ui;

import android.widget.ListAdapter;

/**
 * A list adapter that shows each feed unit as several rows: for any row position it tells how
 * many rows the row's unit takes and which of them the row is.
 */
public interface MultiRowAdapter extends ListAdapter {
  /**
   * The number of rows of the unit shown at the position.
   */
  int getUnitRowCount(int position);

  /**
   * The index, within its unit, of the row at the position (0 for the unit's first row).
   */
  int getUnitRowIndex(int position);
}
