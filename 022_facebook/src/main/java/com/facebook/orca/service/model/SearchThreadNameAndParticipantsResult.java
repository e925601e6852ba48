/*
 * Search result that pairs a ThreadsCollection with a list of users and a newest timestamp, on top
 * of the freshness and oldest timestamp kept by BaseResult. It is built from the
 * FetchGroupThreadsResultBuilder given by newBuilder, or read from a Parcel. writeToParcel lets
 * BaseResult write its part first, then threads, users and timestamp, and the parcel constructor
 * reads them in that same order, starting with super(in).
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.fbservice.results.BaseResult;
import com.facebook.messaging.model.threads.ThreadsCollection;
import com.facebook.user.model.User;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.concurrent.Immutable;

@Immutable
public class SearchThreadNameAndParticipantsResult extends BaseResult implements Parcelable {
  private final ThreadsCollection threads;
  private final ImmutableList<User> participants;
  private final long timestamp;

  public static FetchGroupThreadsResultBuilder newBuilder() {
    return new FetchGroupThreadsResultBuilder();
  }

  SearchThreadNameAndParticipantsResult(FetchGroupThreadsResultBuilder builder) {
    // Java requires the super call first, so the freshness null check comes after it; a null
    // freshness still makes this constructor throw NullPointerException.
    super(builder.getFreshness(), builder.getOldestTimestamp());
    Preconditions.checkNotNull(builder.getFreshness());
    threads = builder.getThreads();
    participants = ImmutableList.copyOf(builder.getUsers());
    // The builder's newest timestamp is kept here, while its oldest timestamp went to BaseResult
    // above.
    timestamp = builder.getNewestTimestamp();
  }

  private SearchThreadNameAndParticipantsResult(Parcel in) {
    // BaseResult reads its own fields first, matching super.writeToParcel being the first write.
    super(in);
    threads = in.readParcelable(ThreadsCollection.class.getClassLoader());
    participants = ImmutableList.copyOf(in.readArrayList(User.class.getClassLoader()));
    timestamp = in.readLong();
  }

  public ThreadsCollection getThreads() {
    return threads;
  }

  public ImmutableList<User> getParticipants() {
    return participants;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    super.writeToParcel(out, flags);
    out.writeParcelable(threads, flags);
    out.writeList(participants);
    out.writeLong(timestamp);
  }

  public static final Parcelable.Creator<SearchThreadNameAndParticipantsResult> CREATOR =
      new Parcelable.Creator<SearchThreadNameAndParticipantsResult>() {
        @Override
        public SearchThreadNameAndParticipantsResult createFromParcel(Parcel in) {
          return new SearchThreadNameAndParticipantsResult(in);
        }

        @Override
        public SearchThreadNameAndParticipantsResult[] newArray(int size) {
          return new SearchThreadNameAndParticipantsResult[size];
        }
      };
}
