package com.facebook.messaging.model.folders;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The counts of a folder the thread list shows: its unread and unseen threads, the unread count
 * the server last reported for it, and the time of the last action on it.
 */
public class FolderCounts implements Parcelable {
  private final long unreadCount;
  private final long unseenCount;
  private final long numUnread;
  private final long lastActionTimestamp;

  public FolderCounts(long unreadCount, long unseenCount, long numUnread, long lastActionTimestamp) {
    this.unreadCount = unreadCount;
    this.unseenCount = unseenCount;
    this.numUnread = numUnread;
    this.lastActionTimestamp = lastActionTimestamp;
  }

  private FolderCounts(Parcel in) {
    this(in.readLong(), in.readLong(), in.readLong(), in.readLong());
  }

  public long getUnreadCount() {
    return unreadCount;
  }

  public long getLastActionTimestamp() {
    return lastActionTimestamp;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(unreadCount);
    dest.writeLong(unseenCount);
    dest.writeLong(numUnread);
    dest.writeLong(lastActionTimestamp);
  }

  public static final Parcelable.Creator<FolderCounts> CREATOR =
      new Parcelable.Creator<FolderCounts>() {
        @Override
        public FolderCounts createFromParcel(Parcel in) {
          return new FolderCounts(in);
        }

        @Override
        public FolderCounts[] newArray(int size) {
          return new FolderCounts[size];
        }
      };
}
