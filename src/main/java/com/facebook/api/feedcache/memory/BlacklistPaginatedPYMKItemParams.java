/*
 * Carries a people-you-may-know blacklist through an operation Bundle. Of the given unit, only its
 * users connection is kept, and the parcel holds the cache id followed by that connection.
 * FeedMemoryCacheServiceHandler later swaps the connection into whichever unit the memory cache
 * holds under the cache id.
 */
package com.facebook.api.feedcache.memory;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.model.GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection;
import com.facebook.graphql.model.PaginatedPeopleYouMayKnowFeedUnit;

import javax.annotation.Nullable;

/**
 * The people-you-may-know unit of a cache id after one of its people was blacklisted: the people
 * it still suggests, which the cache keeps in place of the old ones.
 */
public class BlacklistPaginatedPYMKItemParams implements Parcelable {
  public static final Parcelable.Creator<BlacklistPaginatedPYMKItemParams> CREATOR =
      new Parcelable.Creator<BlacklistPaginatedPYMKItemParams>() {
        @Override
        public BlacklistPaginatedPYMKItemParams createFromParcel(Parcel in) {
          return new BlacklistPaginatedPYMKItemParams(in);
        }

        @Override
        public BlacklistPaginatedPYMKItemParams[] newArray(int size) {
          return new BlacklistPaginatedPYMKItemParams[size];
        }
      };

  public final String cacheId;
  /**
   * Null whenever no unit was given. The service handler then skips the update, and otherwise it
   * calls withAllUsers with this connection on the cached unit.
   */
  @Nullable public final GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection remainingUsers;

  public BlacklistPaginatedPYMKItemParams(
      String cacheId, @Nullable PaginatedPeopleYouMayKnowFeedUnit feedUnit) {
    this.cacheId = cacheId;
    // Keeps just the users connection; the unit itself is neither stored nor parcelled.
    this.remainingUsers = feedUnit == null ? null : feedUnit.getAllUsers();
  }

  /**
   * Reads in the order writeToParcel writes, the cache id and then the connection. A connection
   * written as null reads back as null.
   */
  BlacklistPaginatedPYMKItemParams(Parcel in) {
    this.cacheId = in.readString();
    this.remainingUsers = in.readParcelable(
        GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeString(cacheId);
    out.writeParcelable(remainingUsers, flags);
  }
}
