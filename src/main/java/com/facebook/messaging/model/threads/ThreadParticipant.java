/*
 * Holds one thread member with their read and delivery state, notification setting and sort key.
 * ThreadParticipantBuilder fills it through the package-private constructor, which takes each
 * builder getter once, so setting the builder's fields later leaves it untouched. writeToParcel
 * writes the six fields in declaration order. The private Parcel constructor, reached through
 * CREATOR, reads them back in the same order.
 */
package com.facebook.messaging.model.threads;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.messaging.model.messages.ParticipantInfo;
import com.facebook.user.model.UserKey;

import javax.annotation.Nullable;

/**
 * A member of a thread with how far they have read and received. Made by
 * {@link ThreadParticipantBuilder}.
 */
public class ThreadParticipant implements Parcelable {

  private final ParticipantInfo participantInfo;
  private final long lastReadReceiptTimestampMs;
  private final long readWatermarkMs;
  @Nullable private final String lastDeliveredMessageId;
  private final NotificationSetting notificationSetting;
  private final long sortKey;

  ThreadParticipant(ThreadParticipantBuilder builder) {
    this.participantInfo = builder.getParticipantInfo();
    this.lastReadReceiptTimestampMs = builder.getLastReadReceiptTimestampMs();
    this.readWatermarkMs = builder.getReadWatermarkMs();
    this.lastDeliveredMessageId = builder.getLastDeliveredMessageId();
    this.notificationSetting = builder.getNotificationSetting();
    this.sortKey = builder.getSortKey();
  }

  /**
   * Reads must match writeToParcel field for field. The nested ParticipantInfo and
   * NotificationSetting need their own class loaders so readParcelable can find their creators.
   * The setting comes back through its pref-value form.
   */
  private ThreadParticipant(Parcel in) {
    this.participantInfo = in.readParcelable(ParticipantInfo.class.getClassLoader());
    this.lastReadReceiptTimestampMs = in.readLong();
    this.readWatermarkMs = in.readLong();
    // lastDeliveredMessageId may be null; readString gives back the null that writeString wrote.
    this.lastDeliveredMessageId = in.readString();
    this.notificationSetting = in.readParcelable(NotificationSetting.class.getClassLoader());
    this.sortKey = in.readLong();
  }

  public ParticipantInfo getParticipantInfo() {
    return participantInfo;
  }

  /**
   * Reads the key from participantInfo, so this needs a participant built with participantInfo
   * set.
   */
  public UserKey getUserKey() {
    return participantInfo.getUserKey();
  }

  public long getLastReadReceiptTimestampMs() {
    return lastReadReceiptTimestampMs;
  }

  public long getReadWatermarkMs() {
    return readWatermarkMs;
  }

  @Nullable
  public String getLastDeliveredMessageId() {
    return lastDeliveredMessageId;
  }

  public NotificationSetting getNotificationSetting() {
    return notificationSetting;
  }

  public long getSortKey() {
    return sortKey;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(participantInfo, flags);
    dest.writeLong(lastReadReceiptTimestampMs);
    dest.writeLong(readWatermarkMs);
    dest.writeString(lastDeliveredMessageId);
    dest.writeParcelable(notificationSetting, flags);
    dest.writeLong(sortKey);
  }

  public static final Parcelable.Creator<ThreadParticipant> CREATOR = new Parcelable.Creator<ThreadParticipant>() {
    @Override
    public ThreadParticipant createFromParcel(Parcel source) {
      return new ThreadParticipant(source);
    }

    @Override
    public ThreadParticipant[] newArray(int size) {
      return new ThreadParticipant[size];
    }
  };
}
