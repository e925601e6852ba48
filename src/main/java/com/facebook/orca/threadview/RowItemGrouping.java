package com.facebook.orca.threadview;

/**
 * How a message row joins the rows next to it in the thread view: with the newer row below it,
 * the older row above it, both or neither. The bubble drawables square the corners that face a
 * grouped row.
 */
public enum RowItemGrouping {
  DEFAULT(false, false),
  ONLY_WITH_NEWER_ROW(true, false),
  /** Grouped with the newer row only, with a timestamp divider between it and the older row. */
  ONLY_WITH_NEWER_ROW_WITH_DIVIDER(true, false),
  ONLY_WITH_OLDER_ROW(false, true),
  WITH_OLDER_AND_NEW_ROWS(true, true);

  public final boolean groupWithNewerRow;
  public final boolean groupWithOlderRow;

  RowItemGrouping(boolean groupWithNewerRow, boolean groupWithOlderRow) {
    this.groupWithNewerRow = groupWithNewerRow;
    this.groupWithOlderRow = groupWithOlderRow;
  }

  /**
   * A timestamp break above the row keeps it from joining the older row even when the two could
   * group.
   */
  public static RowItemGrouping forGrouping(
      boolean canGroupWithNewerRow, boolean canGroupWithOlderRow, boolean hasTimestampBreak) {
    boolean withOlder = canGroupWithOlderRow && !hasTimestampBreak;
    if (canGroupWithNewerRow) {
      if (withOlder) {
        return WITH_OLDER_AND_NEW_ROWS;
      }
      return hasTimestampBreak ? ONLY_WITH_NEWER_ROW_WITH_DIVIDER : ONLY_WITH_NEWER_ROW;
    }
    return withOlder ? ONLY_WITH_OLDER_ROW : DEFAULT;
  }
}
