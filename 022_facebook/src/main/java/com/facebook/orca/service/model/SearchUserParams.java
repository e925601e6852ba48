/*
 * Parcelable search request with a query string and a set of integer user ids. The set is parceled
 * as a list and rebuilt into an ImmutableSet; writeToParcel writes the ids and then the query, the
 * order the parcel constructor reads them.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.ImmutableSet;

import javax.annotation.concurrent.Immutable;

@Immutable
public class SearchUserParams implements Parcelable {
  private final ImmutableSet<Integer> userIds;
  private final String query;

  public SearchUserParams(String query, ImmutableSet<Integer> userIds) {
    this.userIds = userIds;
    this.query = query;
  }

  SearchUserParams(Parcel in) {
    // Ids come back as a plain list, and ImmutableSet.copyOf keeps their order while collapsing
    // any duplicates into one entry.
    userIds = ImmutableSet.copyOf(in.readArrayList(SearchUserParams.class.getClassLoader()));
    query = in.readString();
  }

  public ImmutableSet<Integer> getUserIds() {
    return userIds;
  }

  /**
   * The query string.
   */
  public String getQuery() {
    return query;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // writeList takes a List, so asList supplies one in the set's iteration order.
    out.writeList(userIds.asList());
    out.writeString(query);
  }

  public static final Creator<SearchUserParams> CREATOR = new Creator<SearchUserParams>() {
    @Override
    public SearchUserParams createFromParcel(Parcel in) {
      return new SearchUserParams(in);
    }

    @Override
    public SearchUserParams[] newArray(int size) {
      return new SearchUserParams[size];
    }
  };
}
