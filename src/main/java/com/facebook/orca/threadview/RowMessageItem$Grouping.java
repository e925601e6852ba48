package com.facebook.orca.threadview;

/**
 * Whether a message row joins the row above (older) or below (newer) into one group of bubbles.
 */
public class RowMessageItem$Grouping {
  public final boolean groupWithOlderRow;
  public final boolean groupWithNewerRow;

  public RowMessageItem$Grouping(boolean groupWithOlderRow, boolean groupWithNewerRow) {
    this.groupWithOlderRow = groupWithOlderRow;
    this.groupWithNewerRow = groupWithNewerRow;
  }
}
