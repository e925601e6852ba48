/*
 * Wraps the thread to fetch so it can be compared, hashed and parcelled. forThreadKey is the only
 * shown way to build one, and it leaves threadId null. The parcel form writes the key and then the
 * string id, and CREATOR reads them in that order.
 */
package com.facebook.messaging.model.threads;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.messaging.model.threadkey.ThreadKey;
import com.google.common.base.Objects;

import javax.annotation.Nullable;

/**
 * Names the thread to fetch: by its key, or by the thread id of the older string form.
 */
public class ThreadCriteria implements Parcelable {
  @Nullable public final ThreadKey threadKey;
  @Nullable public final String threadId;

  private ThreadCriteria(@Nullable ThreadKey threadKey, @Nullable String threadId) {
    this.threadKey = threadKey;
    this.threadId = threadId;
  }

  public static ThreadCriteria forThreadKey(ThreadKey threadKey) {
    return new ThreadCriteria(threadKey, null);
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof ThreadCriteria)) {
      return false;
    }
    ThreadCriteria other = (ThreadCriteria) o;
    // Objects.equal treats two nulls as equal, so criteria with a null key or a null id still
    // compare by value.
    return Objects.equal(threadKey, other.threadKey) && Objects.equal(threadId, other.threadId);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(threadKey, threadId);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(threadKey, flags);
    dest.writeString(threadId);
  }

  public static final Parcelable.Creator<ThreadCriteria> CREATOR = new Parcelable.Creator<ThreadCriteria>() {
    @Override
    public ThreadCriteria createFromParcel(Parcel source) {
      // readParcelable returns null where writeParcelable wrote a null key; the ThreadKey class
      // loader lets it find the key's CREATOR.
      return new ThreadCriteria(source.<ThreadKey>readParcelable(ThreadKey.class.getClassLoader()), source.readString());
    }

    @Override
    public ThreadCriteria[] newArray(int size) {
      return new ThreadCriteria[size];
    }
  };
}
