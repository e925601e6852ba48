/*
 * Marks space after the row it wraps, reporting the spacer row and view types and the shared
 * Long.MIN_VALUE item id.
 */
package com.facebook.orca.threadview;

/**
 * Space below the row it belongs to.
 */
public class RowSpacerItem implements RowItem {
  public final RowItem row;

  public RowSpacerItem(RowItem row) {
    this.row = row;
  }

  @Override
  public final RowType getRowType() {
    return RowType.SPACER;
  }

  @Override
  public final RowViewType getRowViewType() {
    return RowViewType.SPACER;
  }

  @Override
  public final long getItemId() {
    return Long.MIN_VALUE;
  }
}
