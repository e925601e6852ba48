/*
 * Carries one new message notification across a process boundary as a Parcelable. The public
 * constructor builds it from values, and writeToParcel flattens the twelve fields in a fixed
 * order. CREATOR rebuilds an instance through the Parcel constructor, which reads the fields back
 * in that same order. Every field is final, so an instance does not change once built.
 */
package com.facebook.messages.ipc;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.Nullable;

/**
 * A new message notification in a form that can cross to another process: plain values only,
 * with the intent that opens the thread. The group info is null for a one-to-one thread.
 */
public class FrozenNewMessageNotification implements Parcelable {
  public final String messageId;
  public final String threadId;
  @Nullable public final String senderId;
  @Nullable public final String senderName;
  @Nullable public final String notificationText;
  @Nullable public final String messageText;
  @Nullable public final PendingIntent pendingIntent;
  @Nullable public final String offlineThreadingId;
  public final String channelSource;
  public final long timestampMs;
  public final long sentTimestampMs;
  @Nullable public final FrozenGroupMessageInfo groupMessageInfo;

  public FrozenNewMessageNotification(
      String messageId,
      String threadId,
      @Nullable String senderId,
      @Nullable String senderName,
      @Nullable String notificationText,
      @Nullable String messageText,
      @Nullable PendingIntent pendingIntent,
      @Nullable String offlineThreadingId,
      String channelSource,
      long timestampMs,
      long sentTimestampMs,
      @Nullable FrozenGroupMessageInfo groupMessageInfo) {
    this.messageId = messageId;
    this.threadId = threadId;
    this.senderId = senderId;
    this.senderName = senderName;
    this.notificationText = notificationText;
    this.messageText = messageText;
    this.pendingIntent = pendingIntent;
    this.offlineThreadingId = offlineThreadingId;
    this.channelSource = channelSource;
    this.timestampMs = timestampMs;
    this.sentTimestampMs = sentTimestampMs;
    this.groupMessageInfo = groupMessageInfo;
  }

  /**
   * Reads the fields in exactly the order writeToParcel writes them. Strings and longs are written
   * without tags, so moving, adding or dropping a field on only one side shifts every later read
   * onto the wrong value.
   */
  FrozenNewMessageNotification(Parcel in) {
    this.messageId = in.readString();
    this.threadId = in.readString();
    this.senderId = in.readString();
    this.senderName = in.readString();
    this.notificationText = in.readString();
    this.messageText = in.readString();
    // The PendingIntent class loader lets the framework resolve the parcelled class. A null
    // written by writeParcelable comes back as null here.
    this.pendingIntent = in.readParcelable(PendingIntent.class.getClassLoader());
    this.offlineThreadingId = in.readString();
    this.channelSource = in.readString();
    this.timestampMs = in.readLong();
    this.sentTimestampMs = in.readLong();
    // A null groupMessageInfo round-trips as null, the same way the PendingIntent does.
    this.groupMessageInfo = in.readParcelable(FrozenGroupMessageInfo.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Passes flags on to the nested parcelables, so they are written in the same context as this
   * object.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(messageId);
    dest.writeString(threadId);
    dest.writeString(senderId);
    dest.writeString(senderName);
    dest.writeString(notificationText);
    dest.writeString(messageText);
    dest.writeParcelable(pendingIntent, flags);
    dest.writeString(offlineThreadingId);
    dest.writeString(channelSource);
    // Both timestamps are longs, so writing them in the other order would not fail. It would swap
    // them on read: a timestampMs of 2000 with a sentTimestampMs of 1000 would arrive as 1000 and
    // 2000.
    dest.writeLong(timestampMs);
    dest.writeLong(sentTimestampMs);
    dest.writeParcelable(groupMessageInfo, flags);
  }

  /**
   * Android looks up this field by its exact name when unparcelling. createFromParcel delegates to
   * the Parcel constructor, and newArray backs typed arrays.
   */
  public static final Parcelable.Creator<FrozenNewMessageNotification> CREATOR =
      new Parcelable.Creator<FrozenNewMessageNotification>() {
        @Override
        public FrozenNewMessageNotification createFromParcel(Parcel source) {
          return new FrozenNewMessageNotification(source);
        }

        @Override
        public FrozenNewMessageNotification[] newArray(int size) {
          return new FrozenNewMessageNotification[size];
        }
      };
}
