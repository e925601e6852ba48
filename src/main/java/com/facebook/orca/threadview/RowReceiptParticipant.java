package com.facebook.orca.threadview;

import com.facebook.messaging.model.messages.ParticipantInfo;

/**
 * A participant who has read a message, with when they read it.
 */
public class RowReceiptParticipant {
  private final ParticipantInfo participant;
  private final long readTimestampMs;

  public RowReceiptParticipant(ParticipantInfo participant, long readTimestampMs) {
    this.participant = participant;
    this.readTimestampMs = readTimestampMs;
  }

  public ParticipantInfo getParticipant() {
    return participant;
  }

  public long getReadTimestampMs() {
    return readTimestampMs;
  }
}
