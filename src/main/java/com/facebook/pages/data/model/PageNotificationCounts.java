package com.facebook.pages.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What waits for the admin of one page: new likes, unseen message threads and unseen
 * notifications (the three kinds that MarkSeenMethod marks as seen).
 */
public class PageNotificationCounts implements Parcelable {
  public static final Parcelable.Creator<PageNotificationCounts> CREATOR =
      new Parcelable.Creator<PageNotificationCounts>() {
        @Override
        public PageNotificationCounts createFromParcel(Parcel source) {
          return new PageNotificationCounts(source.readInt(), source.readInt(), source.readInt());
        }

        @Override
        public PageNotificationCounts[] newArray(int size) {
          return new PageNotificationCounts[size];
        }
      };

  public final int newLikeCount;
  public final int unreadMessageCount;
  public final int unseenNotificationCount;

  public PageNotificationCounts(int newLikeCount, int unreadMessageCount, int unseenNotificationCount) {
    this.newLikeCount = newLikeCount;
    this.unreadMessageCount = unreadMessageCount;
    this.unseenNotificationCount = unseenNotificationCount;
  }

  /** The sum of the three counts. */
  public int getTotalCount() {
    return newLikeCount + unreadMessageCount + unseenNotificationCount;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(newLikeCount);
    dest.writeInt(unreadMessageCount);
    dest.writeInt(unseenNotificationCount);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
