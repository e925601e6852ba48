package com.facebook.messaging.model.threads;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.user.model.UserKey;
import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

/**
 * The delivery receipts of one thread: for each other participant, the id of the last message
 * delivered to them (ThreadParticipant.getLastDeliveredMessageId).
 */
@Immutable
public class ThreadDeliveryReceipts implements Parcelable {
  public static final Parcelable.Creator<ThreadDeliveryReceipts> CREATOR =
      new Parcelable.Creator<ThreadDeliveryReceipts>() {
        @Override
        public ThreadDeliveryReceipts createFromParcel(Parcel in) {
          return new ThreadDeliveryReceipts(in);
        }

        @Override
        public ThreadDeliveryReceipts[] newArray(int size) {
          return new ThreadDeliveryReceipts[size];
        }
      };

  public final ThreadKey threadKey;
  public final ImmutableMap<UserKey, String> lastDeliveredMessageIds;

  public ThreadDeliveryReceipts(
      ThreadKey threadKey, ImmutableMap<UserKey, String> lastDeliveredMessageIds) {
    this.threadKey = threadKey;
    this.lastDeliveredMessageIds = lastDeliveredMessageIds;
  }

  /** Reads in the order writeToParcel writes: the key, the count, then user and id pairs. */
  private ThreadDeliveryReceipts(Parcel in) {
    this.threadKey = in.readParcelable(ThreadKey.class.getClassLoader());
    int count = in.readInt();
    ImmutableMap.Builder<UserKey, String> receipts = ImmutableMap.builder();
    for (int i = 0; i < count; i++) {
      UserKey userKey = in.readParcelable(UserKey.class.getClassLoader());
      receipts.put(userKey, in.readString());
    }
    this.lastDeliveredMessageIds = receipts.build();
  }

  /** The last message delivered to the participant, or null when none is known. */
  @Nullable
  public String getLastDeliveredMessageId(UserKey userKey) {
    return lastDeliveredMessageIds.get(userKey);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(threadKey, flags);
    dest.writeInt(lastDeliveredMessageIds.size());
    for (java.util.Map.Entry<UserKey, String> receipt : lastDeliveredMessageIds.entrySet()) {
      dest.writeParcelable(receipt.getKey(), flags);
      dest.writeString(receipt.getValue());
    }
  }
}
