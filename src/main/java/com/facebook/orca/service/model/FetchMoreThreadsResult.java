/*
 * Carries one page of a folder's older threads across processes as a Parcelable. The public
 * constructor fills it, and writeToParcel flattens its four fields. The private Parcel
 * constructor, reached through CREATOR, reads them back in the same order.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.messaging.model.folders.FolderName;
import com.facebook.messaging.model.threads.ThreadsCollection;
import com.facebook.user.model.User;
import com.google.common.collect.ImmutableList;

import javax.annotation.concurrent.Immutable;

/**
 * Older threads of a folder, fetched after its first page, with the users they name.
 */
@Immutable
public class FetchMoreThreadsResult implements Parcelable {
  public final FolderName folder;
  public final ThreadsCollection threadsCollection;
  public final ImmutableList<User> users;
  public final long fetchTimestamp;

  public FetchMoreThreadsResult(
      FolderName folder,
      ThreadsCollection threadsCollection,
      ImmutableList<User> users,
      long fetchTimestamp) {
    this.folder = folder;
    this.threadsCollection = threadsCollection;
    this.users = users;
    this.fetchTimestamp = fetchTimestamp;
  }

  /**
   * Reads must follow writeToParcel's order exactly: folder, threads, users, timestamp. Moving one
   * step on either side shifts every later field.
   */
  private FetchMoreThreadsResult(Parcel in) {
    this.folder = (FolderName) in.readSerializable();
    this.threadsCollection = in.readParcelable(ThreadsCollection.class.getClassLoader());
    // The parcel gives back an ArrayList, which is copied into an immutable list.
    this.users = ImmutableList.copyOf(in.<User>readArrayList(User.class.getClassLoader()));
    this.fetchTimestamp = in.readLong();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeSerializable(folder);
    out.writeParcelable(threadsCollection, flags);
    // writeList writes each user as a generic value, which is why the read side needs User's class
    // loader to recreate them.
    out.writeList(users);
    out.writeLong(fetchTimestamp);
  }

  public static final Creator<FetchMoreThreadsResult> CREATOR =
      new Creator<FetchMoreThreadsResult>() {
        @Override
        public FetchMoreThreadsResult createFromParcel(Parcel source) {
          return new FetchMoreThreadsResult(source);
        }

        @Override
        public FetchMoreThreadsResult[] newArray(int size) {
          return new FetchMoreThreadsResult[size];
        }
      };
}
