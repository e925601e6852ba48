package com.facebook.orca.threadview;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

/**
 * What the diff of two row lists compares for one row: its type and, for message and receipt
 * rows, the stable index of its message. Two summaries are equal when both are.
 */
class ThreadViewMessagesAdapterUpdater$RowSummary {
  final RowType type;
  final int index;

  ThreadViewMessagesAdapterUpdater$RowSummary(RowType type, int index) {
    this.type = type;
    this.index = index;
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof ThreadViewMessagesAdapterUpdater$RowSummary)) {
      return false;
    }
    ThreadViewMessagesAdapterUpdater$RowSummary that = (ThreadViewMessagesAdapterUpdater$RowSummary) other;
    return type == that.type && index == that.index;
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(type, index);
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper(this).add("type", type).add("index", index).toString();
  }
}
