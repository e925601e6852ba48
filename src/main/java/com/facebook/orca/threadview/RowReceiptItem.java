package com.facebook.orca.threadview;

import com.facebook.messaging.model.messages.Message;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * The receipt row under a message: how it was delivered or read, and (in groups) who has read it.
 */
public class RowReceiptItem implements RowItem {
  public final Message message;
  public final MessageDeliveredReadInfo receiptInfo;
  @Nullable public final ImmutableList<RowReceiptParticipant> receiptParticipants;

  public RowReceiptItem(
      Message message,
      MessageDeliveredReadInfo receiptInfo,
      @Nullable ImmutableList<RowReceiptParticipant> receiptParticipants) {
    this.message = message;
    this.receiptInfo = receiptInfo;
    this.receiptParticipants = receiptParticipants;
  }

  /**
   * Whether both rows name the same readers, read at the same times, in the same order.
   */
  public final boolean hasSameReceipts(RowReceiptItem other) {
    ImmutableList<RowReceiptParticipant> mine = receiptParticipants == null
        ? ImmutableList.<RowReceiptParticipant>of() : receiptParticipants;
    ImmutableList<RowReceiptParticipant> theirs = other.receiptParticipants == null
        ? ImmutableList.<RowReceiptParticipant>of() : other.receiptParticipants;
    if (mine.size() != theirs.size()) {
      return false;
    }
    for (int i = 0; i < mine.size(); i++) {
      RowReceiptParticipant a = mine.get(i);
      RowReceiptParticipant b = theirs.get(i);
      if (a.getReadTimestampMs() != b.getReadTimestampMs()
          || !Objects.equal(a.getParticipant().getUserKey(), b.getParticipant().getUserKey())) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final RowType getRowType() {
    return RowType.RECEIPT;
  }

  @Override
  public final RowViewType getRowViewType() {
    return RowViewType.RECEIPT;
  }

  /**
   * A receipt has no id of its own.
   */
  @Override
  public final long getItemId() {
    return Long.MIN_VALUE;
  }
}
