package com.facebook.orca.threadview;

/**
 * The divider that shows the time before a run of messages sent after a pause.
 */
public class RowTimestampDividerItem implements RowItem {
  public final long timestampMs;

  public RowTimestampDividerItem(long timestampMs) {
    this.timestampMs = timestampMs;
  }

  @Override
  public final RowType getRowType() {
    return RowType.TIMESTAMP_DIVIDER;
  }

  @Override
  public final RowViewType getRowViewType() {
    return RowViewType.TIMESTAMP_DIVIDER;
  }

  @Override
  public final long getItemId() {
    return Long.MIN_VALUE;
  }
}
