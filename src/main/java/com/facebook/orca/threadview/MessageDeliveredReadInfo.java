package com.facebook.orca.threadview;

import com.facebook.messaging.model.messages.ParticipantInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

/**
 * The receipt shown under a message: read at a time (one-to-one), read in a group, seen by a
 * participant, or delivered to one.
 */
public class MessageDeliveredReadInfo {

  public enum Type {
    READ,
    GROUP_READ,
    SEEN,
    DELIVERED
  }

  public final Type type;
  /** When the message was read; -1 unless type is READ. */
  public final long readTimestampMs;
  /** Who saw or received the message; null for READ and GROUP_READ. */
  @Nullable public final ParticipantInfo participantInfo;
  /** Who has read the message, in the order they were added. */
  private final List<RowReceiptParticipant> readers = new ArrayList<>();

  private MessageDeliveredReadInfo(Type type, long readTimestampMs, @Nullable ParticipantInfo participantInfo) {
    this.type = type;
    this.readTimestampMs = readTimestampMs;
    this.participantInfo = participantInfo;
  }

  public static MessageDeliveredReadInfo createReadInfo(long readTimestampMs) {
    return new MessageDeliveredReadInfo(Type.READ, readTimestampMs, null);
  }

  public static MessageDeliveredReadInfo createGroupReadInfo() {
    return new MessageDeliveredReadInfo(Type.GROUP_READ, -1, null);
  }

  public static MessageDeliveredReadInfo createSeenInfo(ParticipantInfo participantInfo) {
    return new MessageDeliveredReadInfo(Type.SEEN, -1, participantInfo);
  }

  public static MessageDeliveredReadInfo createDeliveredInfo(ParticipantInfo participantInfo) {
    return new MessageDeliveredReadInfo(Type.DELIVERED, -1, participantInfo);
  }

  public void addReader(RowReceiptParticipant reader) {
    readers.add(reader);
  }

  /** Who has read the message, in the order they were added. */
  public List<RowReceiptParticipant> getReaders() {
    return Collections.unmodifiableList(readers);
  }
}
