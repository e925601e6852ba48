package com.facebook.messaging.model.threadkey;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.user.model.UserKey;
import com.google.common.base.Objects;

import javax.annotation.Nullable;

/**
 * Identifies a thread: a one-to-one thread by the other user's and the viewer's ids, a group
 * thread by its thread id. Its key string is "ONE_TO_ONE:other:user" or "GROUP:id".
 */
public class ThreadKey implements Parcelable {

  public enum Type {
    ONE_TO_ONE,
    GROUP
  }

  public final Type type;
  public final long threadFbId;
  public final long otherUserId;
  public final long userId;

  private ThreadKey(Type type, long threadFbId, long otherUserId, long userId) {
    this.type = type;
    this.threadFbId = threadFbId;
    this.otherUserId = otherUserId;
    this.userId = userId;
  }

  public static ThreadKey forOneToOne(long otherUserId, long userId) {
    return new ThreadKey(Type.ONE_TO_ONE, -1, otherUserId, userId);
  }

  public static ThreadKey fromThreadFbId(long threadFbId) {
    return new ThreadKey(Type.GROUP, threadFbId, -1, -1);
  }

  /**
   * The other user of a one-to-one thread; null for a group thread or a null key.
   */
  @Nullable
  public static UserKey toUserKey(@Nullable ThreadKey threadKey) {
    if (threadKey == null || threadKey.type != Type.ONE_TO_ONE) {
      return null;
    }
    return UserKey.fromFbId(Long.toString(threadKey.otherUserId));
  }

  public Type getType() {
    return type;
  }

  /**
   * The thread id of a group thread; -1 for a one-to-one thread.
   */
  public long getThreadId() {
    return threadFbId;
  }

  public String toKeyString() {
    if (type == Type.ONE_TO_ONE) {
      return type.name() + ":" + otherUserId + ":" + userId;
    }
    return type.name() + ":" + threadFbId;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ThreadKey)) {
      return false;
    }
    ThreadKey other = (ThreadKey) o;
    return type == other.type
        && threadFbId == other.threadFbId
        && otherUserId == other.otherUserId
        && userId == other.userId;
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(type, threadFbId, otherUserId, userId);
  }

  @Override
  public String toString() {
    return toKeyString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(type.name());
    dest.writeLong(threadFbId);
    dest.writeLong(otherUserId);
    dest.writeLong(userId);
  }

  public static final Parcelable.Creator<ThreadKey> CREATOR = new Parcelable.Creator<ThreadKey>() {
    @Override
    public ThreadKey createFromParcel(Parcel source) {
      return new ThreadKey(Type.valueOf(source.readString()), source.readLong(), source.readLong(), source.readLong());
    }

    @Override
    public ThreadKey[] newArray(int size) {
      return new ThreadKey[size];
    }
  };
}
