/*
 * Holds a folder's fetched threads with the users and cached summaries that came with them, the
 * folder's counts, and the fetch's timestamp and sequence id, as an immutable Parcelable. A result
 * is made either from a FetchThreadListResultBuilder obtained through newBuilder, or from a parcel
 * through CREATOR. writeToParcel and the Parcel constructor must stay in step field by field.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.fbservice.results.DataFetchDisposition;
import com.facebook.messaging.model.folders.FolderCounts;
import com.facebook.messaging.model.folders.FolderName;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.messaging.model.threads.ThreadsCollection;
import com.facebook.user.model.User;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

/**
 * The threads of a folder as fetched from the server or a cache, with the users they name and
 * the folder's counts.
 */
@Immutable
public class FetchThreadListResult implements Parcelable {
  public final DataFetchDisposition disposition;
  public final FolderName folder;
  public final ThreadsCollection threadsCollection;
  public final ImmutableList<User> users;
  /** Every thread summary the cache held when the result was made from it. */
  public final ImmutableList<ThreadSummary> cachedEntries;
  @Nullable public final FolderCounts folderCounts;
  public final long fetchTimestamp;
  public final long sequenceId;

  /**
   * Package-private, so outside this package a result comes only from the builder's build or from
   * a parcel.
   */
  FetchThreadListResult(FetchThreadListResultBuilder builder) {
    this.disposition = builder.getDataFetchDisposition();
    this.folder = builder.getFolderName();
    this.threadsCollection = builder.getThreadsCollection();
    // Copying into immutable lists keeps later changes to the builder's lists out of the result.
    // ImmutableList.copyOf throws on a null list or a null element, so a builder whose users or
    // cached entries were set to null fails here.
    this.users = ImmutableList.copyOf(builder.getUsers());
    this.cachedEntries = ImmutableList.copyOf(builder.getCachedEntries());
    this.folderCounts = builder.getFolderCounts();
    this.fetchTimestamp = builder.getFetchTimestamp();
    this.sequenceId = builder.getSequenceId();
  }

  /**
   * The eight reads mirror writeToParcel's eight writes in order, so a new field must go at the
   * same position on both sides.
   */
  private FetchThreadListResult(Parcel in) {
    this.disposition = in.readParcelable(DataFetchDisposition.class.getClassLoader());
    this.folder = (FolderName) in.readSerializable();
    this.threadsCollection = in.readParcelable(ThreadsCollection.class.getClassLoader());
    // The lists were written element by element as generic values, so the matching class loader is
    // needed to rebuild each User and ThreadSummary.
    this.users = ImmutableList.copyOf(in.<User>readArrayList(User.class.getClassLoader()));
    this.cachedEntries = ImmutableList.copyOf(
        in.<ThreadSummary>readArrayList(ThreadSummary.class.getClassLoader()));
    // folderCounts may be null: writeParcelable writes a null marker for it, and readParcelable
    // returns null again.
    this.folderCounts = in.readParcelable(FolderCounts.class.getClassLoader());
    this.fetchTimestamp = in.readLong();
    this.sequenceId = in.readLong();
  }

  public static FetchThreadListResultBuilder newBuilder() {
    return new FetchThreadListResultBuilder();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeParcelable(disposition, flags);
    out.writeSerializable(folder);
    out.writeParcelable(threadsCollection, flags);
    out.writeList(users);
    out.writeList(cachedEntries);
    out.writeParcelable(folderCounts, flags);
    out.writeLong(fetchTimestamp);
    out.writeLong(sequenceId);
  }

  public static final Creator<FetchThreadListResult> CREATOR =
      new Creator<FetchThreadListResult>() {
        @Override
        public FetchThreadListResult createFromParcel(Parcel source) {
          return new FetchThreadListResult(source);
        }

        @Override
        public FetchThreadListResult[] newArray(int size) {
          return new FetchThreadListResult[size];
        }
      };
}
