/*
 * Holds the typing participant, whether their avatar shows, and the message the typing row
 * follows, and reports the typing row and view types.
 */
package com.facebook.orca.threadview;

import com.facebook.messaging.model.messages.Message;
import com.facebook.messaging.model.messages.ParticipantInfo;

/**
 * The row that shows a participant typing, after the message it follows.
 */
public class RowTypingItem implements RowItem {
  public final ParticipantInfo participant;
  public final boolean showAvatar;
  public final Message message;

  public RowTypingItem(ParticipantInfo participant, boolean showAvatar, Message message) {
    this.participant = participant;
    this.showAvatar = showAvatar;
    this.message = message;
  }

  @Override
  public final RowType getRowType() {
    return RowType.TYPING;
  }

  @Override
  public final RowViewType getRowViewType() {
    return RowViewType.TYPING;
  }

  @Override
  public final long getItemId() {
    // Returns the same id that receipt, spacer and divider rows return.
    return Long.MIN_VALUE;
  }
}
