/*
 * Collects the fields of a ThreadParticipant through chained setters, each returning this. build()
 * passes the builder to the participant's constructor, which reads the fields back through the
 * getters. Unset fields stay at Java defaults (null or 0), except the notification setting.
 * setFrom copies an existing participant, so a caller can change a few fields and build a new one.
 */
package com.facebook.messaging.model.threads;

import com.facebook.messaging.model.messages.ParticipantInfo;

import javax.annotation.Nullable;

public class ThreadParticipantBuilder {
  private ParticipantInfo participantInfo;
  private long lastReadReceiptTimestampMs;
  private long readWatermarkMs;
  private String lastDeliveredMessageId;
  /**
   * Starts at DEFAULT, so a participant built without setNotificationSetting has notifications on
   * and no mute time instead of a null setting.
   */
  private NotificationSetting notificationSetting = NotificationSetting.DEFAULT;
  private long sortKey;

  /**
   * Overwrites every field with the participant's; setters called before are lost.
   */
  public ThreadParticipantBuilder setFrom(ThreadParticipant participant) {
    this.participantInfo = participant.getParticipantInfo();
    this.lastReadReceiptTimestampMs = participant.getLastReadReceiptTimestampMs();
    this.readWatermarkMs = participant.getReadWatermarkMs();
    this.lastDeliveredMessageId = participant.getLastDeliveredMessageId();
    this.notificationSetting = participant.getNotificationSetting();
    this.sortKey = participant.getSortKey();
    return this;
  }

  public ParticipantInfo getParticipantInfo() {
    return participantInfo;
  }

  public ThreadParticipantBuilder setParticipantInfo(ParticipantInfo participantInfo) {
    this.participantInfo = participantInfo;
    return this;
  }

  public long getLastReadReceiptTimestampMs() {
    return lastReadReceiptTimestampMs;
  }

  public ThreadParticipantBuilder setLastReadReceiptTimestampMs(long lastReadReceiptTimestampMs) {
    this.lastReadReceiptTimestampMs = lastReadReceiptTimestampMs;
    return this;
  }

  public long getReadWatermarkMs() {
    return readWatermarkMs;
  }

  public ThreadParticipantBuilder setReadWatermarkMs(long readWatermarkMs) {
    this.readWatermarkMs = readWatermarkMs;
    return this;
  }

  /**
   * Null when never set or set to null, like the participant's own getter.
   */
  public String getLastDeliveredMessageId() {
    return lastDeliveredMessageId;
  }

  public ThreadParticipantBuilder setLastDeliveredMessageId(@Nullable String lastDeliveredMessageId) {
    this.lastDeliveredMessageId = lastDeliveredMessageId;
    return this;
  }

  public NotificationSetting getNotificationSetting() {
    return notificationSetting;
  }

  public ThreadParticipantBuilder setNotificationSetting(NotificationSetting notificationSetting) {
    this.notificationSetting = notificationSetting;
    return this;
  }

  public long getSortKey() {
    return sortKey;
  }

  public ThreadParticipantBuilder setSortKey(long sortKey) {
    this.sortKey = sortKey;
    return this;
  }

  /**
   * Each call makes a new participant from the current fields, so one builder can build several
   * participants.
   */
  public ThreadParticipant build() {
    return new ThreadParticipant(this);
  }
}
