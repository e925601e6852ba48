/*
 * Carries a groups-you-should-join blacklist through an operation Bundle as a single Parcelable.
 * The parcel holds the id, then the rebuilt unit, and the Parcel constructor reads them back in
 * that same order.
 */
package com.facebook.api.feedcache.memory;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.model.GraphQLGroupsYouShouldJoinFeedUnit;

import javax.annotation.Nullable;

/**
 * The groups-you-should-join unit of an id after one of its groups was blacklisted: the cache
 * keeps the new unit in place of the old one.
 */
public class BlacklistPaginatedGYSJItemParams implements Parcelable {
  public static final Parcelable.Creator<BlacklistPaginatedGYSJItemParams> CREATOR =
      new Parcelable.Creator<BlacklistPaginatedGYSJItemParams>() {
        @Override
        public BlacklistPaginatedGYSJItemParams createFromParcel(Parcel in) {
          return new BlacklistPaginatedGYSJItemParams(in);
        }

        @Override
        public BlacklistPaginatedGYSJItemParams[] newArray(int size) {
          return new BlacklistPaginatedGYSJItemParams[size];
        }
      };

  public final String feedUnitId;
  /**
   * Null leaves the cached unit as it is, because FeedMemoryCacheServiceHandler only calls
   * updateFeedUnit when this is set.
   */
  @Nullable public final GraphQLGroupsYouShouldJoinFeedUnit feedUnit;

  public BlacklistPaginatedGYSJItemParams(
      String feedUnitId, @Nullable GraphQLGroupsYouShouldJoinFeedUnit feedUnit) {
    this.feedUnitId = feedUnitId;
    this.feedUnit = feedUnit;
  }

  /**
   * Must read the fields in the order writeToParcel writes them, the string first and then the
   * unit. Changing the order on one side only misreads the parcel.
   */
  BlacklistPaginatedGYSJItemParams(Parcel in) {
    this.feedUnitId = in.readString();
    // The unit class's loader lets readParcelable find that class. A null unit written by
    // writeParcelable reads back as null.
    this.feedUnit = in.readParcelable(GraphQLGroupsYouShouldJoinFeedUnit.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeString(feedUnitId);
    out.writeParcelable(feedUnit, flags);
  }
}
