package com.facebook.orca.threadview;

/**
 * One row of a thread's message list: a message, a receipt, a spacer, a typing indicator, ...
 */
public interface RowItem {
  RowType getRowType();

  RowViewType getRowViewType();

  /**
   * Stable id of the row for the list adapter.
   */
  long getItemId();
}
