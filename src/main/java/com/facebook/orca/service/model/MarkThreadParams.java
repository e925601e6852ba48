/*
 * Carries one thread marking request as public final fields copied from its builder, and travels
 * between components as a Parcel. Because build() rejects a missing mark, writeToParcel can write
 * the mark's name, and the Parcel constructor turns that name back into the enum. The read order
 * in the Parcel constructor must match the write order in writeToParcel field for field.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.parcels.ParcelUtil;
import com.facebook.messaging.model.folders.FolderName;
import com.facebook.messaging.model.threadkey.ThreadKey;

import javax.annotation.Nullable;

/**
 * Sets or clears one mark (read, archived, spam) on one thread: {@link #state} true sets it.
 * The watermarks are -1 unless given.
 */
public class MarkThreadParams implements Parcelable {
  /**
   * Rebuilds each instance through the private Parcel constructor.
   */
  public static final Creator<MarkThreadParams> CREATOR = new Creator<MarkThreadParams>() {
    @Override
    public MarkThreadParams createFromParcel(Parcel source) {
      return new MarkThreadParams(source);
    }

    @Override
    public MarkThreadParams[] newArray(int size) {
      return new MarkThreadParams[size];
    }
  };

  public final ThreadKey threadKey;
  @Nullable public final String threadId;
  @Nullable public final String clientTag;
  public final MarkThreadParams$Mark mark;
  public final boolean state;
  public final long actionTimestamp;
  public final boolean shouldSendReadReceipt;
  public final long unreadMessageCount;
  public final long unreadCountTimestampMs;
  @Nullable public final FolderName folderName;
  public final long lastReadWatermark;
  public final long lastSeenWatermark;
  public final long lastMessageWatermark;

  /**
   * Package-private so that instances come from the builder, whose build() has already made sure
   * the mark is set.
   */
  MarkThreadParams(MarkThreadParams$MarkThreadParamsBuilder builder) {
    this.threadKey = builder.threadKey;
    this.threadId = builder.threadId;
    this.clientTag = builder.clientTag;
    this.mark = builder.mark;
    this.state = builder.state;
    this.actionTimestamp = builder.actionTimestamp;
    this.shouldSendReadReceipt = builder.shouldSendReadReceipt;
    this.unreadMessageCount = builder.unreadMessageCount;
    this.unreadCountTimestampMs = builder.unreadCountTimestampMs;
    this.folderName = builder.folderName;
    this.lastReadWatermark = builder.lastReadWatermark;
    this.lastSeenWatermark = builder.lastSeenWatermark;
    this.lastMessageWatermark = builder.lastMessageWatermark;
  }

  /**
   * Reads in the same order writeToParcel writes, since any mismatch would shift every later value
   * into the wrong field.
   */
  private MarkThreadParams(Parcel parcel) {
    this.threadKey = (ThreadKey) parcel.readParcelable(ThreadKey.class.getClassLoader());
    this.threadId = parcel.readString();
    this.clientTag = parcel.readString();
    // valueOf throws IllegalArgumentException for a name that is not a constant of the enum, so
    // renaming a constant breaks reading a Parcel written with the old name.
    this.mark = MarkThreadParams$Mark.valueOf(parcel.readString());
    // The booleans go through ParcelUtil to match its writeBool on the write side.
    this.state = ParcelUtil.readBool(parcel);
    this.actionTimestamp = parcel.readLong();
    this.shouldSendReadReceipt = ParcelUtil.readBool(parcel);
    this.unreadMessageCount = parcel.readLong();
    this.unreadCountTimestampMs = parcel.readLong();
    // A null folder name written by writeParcelable comes back as null.
    this.folderName = (FolderName) parcel.readParcelable(FolderName.class.getClassLoader());
    this.lastReadWatermark = parcel.readLong();
    this.lastSeenWatermark = parcel.readLong();
    this.lastMessageWatermark = parcel.readLong();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(threadKey, flags);
    dest.writeString(threadId);
    dest.writeString(clientTag);
    // The enum is stored by name, so READ travels as the string "READ".
    dest.writeString(mark.name());
    ParcelUtil.writeBool(dest, state);
    dest.writeLong(actionTimestamp);
    ParcelUtil.writeBool(dest, shouldSendReadReceipt);
    dest.writeLong(unreadMessageCount);
    dest.writeLong(unreadCountTimestampMs);
    dest.writeParcelable(folderName, flags);
    dest.writeLong(lastReadWatermark);
    dest.writeLong(lastSeenWatermark);
    dest.writeLong(lastMessageWatermark);
  }
}
