/*
 * Immutable result of a ranked-thread fetch: an ordered list of thread keys, summaries and users
 * each looked up by thread key, a more-pages flag, how the data was obtained, and a sequence id.
 * It is built from FetchRankedThreadsResultBuilder, whose collections are copied into Guava
 * immutable ones, or rebuilt from a Parcel via CREATOR. writeToParcel and the parcel constructor
 * share the order disposition, keys, summaries, users, hasMore, sequenceId.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.parcels.ParcelUtil;
import com.facebook.fbservice.results.DataFetchDisposition;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.user.model.User;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import javax.annotation.concurrent.Immutable;

/**
 * The result data model for fetching ranked threads.
 */
@Immutable
public class FetchRankedThreadsResult implements Parcelable {
  /**
   * The ranking order lives only in this list; the two maps below are lookups keyed by ThreadKey.
   */
  public final ImmutableList<ThreadKey> threadKeys;
  public final ImmutableMap<ThreadKey, ThreadSummary> threadSummaries;
  public final ImmutableMap<ThreadKey, User> users;
  public final boolean hasMore;

  public final DataFetchDisposition disposition;
  public final long sequenceId;

  /* package */ FetchRankedThreadsResult(FetchRankedThreadsResultBuilder builder) {
    // A disposition is required; build() throws NullPointerException if none was set.
    Preconditions.checkNotNull(builder.getDisposition());
    this.disposition = builder.getDisposition();
    // Copies make the result independent of the builder's mutable HashMaps; ImmutableMap.copyOf
    // throws on a null key or value.
    this.threadSummaries = ImmutableMap.copyOf(builder.getThreadSummaries());
    this.users = ImmutableMap.copyOf(builder.getUsers());
    this.threadKeys = ImmutableList.copyOf(builder.getThreadKeys());
    this.hasMore = builder.getHasMore();
    this.sequenceId = builder.getSequenceId();
  }

  public static FetchRankedThreadsResult empty() {
    // Only the disposition is set, so the collections are empty, hasMore is false and sequenceId
    // is -1 from the builder defaults.
    return newBuilder().setDisposition(DataFetchDisposition.EMPTY).build();
  }

  public static FetchRankedThreadsResultBuilder newBuilder() {
    return new FetchRankedThreadsResultBuilder();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // The parcel constructor reads in this exact order, so both must change together.
    out.writeParcelable(disposition, flags);
    out.writeList(threadKeys);
    out.writeMap(threadSummaries);
    out.writeMap(users);
    ParcelUtil.writeBoolean(out, hasMore);
    out.writeLong(sequenceId);
  }

  public static final Creator<FetchRankedThreadsResult> CREATOR =
      new Creator<FetchRankedThreadsResult>() {
        @Override
        public FetchRankedThreadsResult createFromParcel(Parcel source) {
          return new FetchRankedThreadsResult(source);
        }

        @Override
        public FetchRankedThreadsResult[] newArray(int size) {
          return new FetchRankedThreadsResult[size];
        }
      };

  private FetchRankedThreadsResult(Parcel source) {
    this.disposition = (DataFetchDisposition) source
        .readParcelable(DataFetchDisposition.class.getClassLoader());
    this.threadKeys = ImmutableList
        .<ThreadKey>copyOf(source.readArrayList(ThreadKey.class.getClassLoader()));
    // Each map is read with a single class loader for keys and values: ThreadSummary's here and
    // User's below.
    this.threadSummaries = ImmutableMap.copyOf(
        source.<ThreadKey, ThreadSummary>readHashMap(ThreadSummary.class.getClassLoader()));
    this.users = ImmutableMap
        .copyOf(source.<ThreadKey, User>readHashMap(User.class.getClassLoader()));
    this.hasMore = ParcelUtil.readBoolean(source);
    this.sequenceId = source.readLong();
  }
}
