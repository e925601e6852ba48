/*
 * Holds a count, the user nodes and paging info for a friends-who-recently-used-app connection,
 * and carries them through Android parcels. writeToParcel writes int, list, then the page info
 * parcelable, and the parcel constructor reads the same three in the same order. The no-arg
 * constructor leaves the count at zero and both objects null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

public abstract class GeneratedGraphQLFriendsWhoRecentlyUsedAppConnection implements Parcelable {
  @JsonProperty("count")
  public final int count;

  @JsonProperty("nodes")
  public final ImmutableList<GraphQLUser> nodes;

  @JsonProperty("page_info")
  public final GraphQLPageInfo pageInfo;

  public GeneratedGraphQLFriendsWhoRecentlyUsedAppConnection() {
    this.count = 0;
    this.nodes = null;
    this.pageInfo = null;
  }

  protected GeneratedGraphQLFriendsWhoRecentlyUsedAppConnection(Parcel parcel) {
    this.count = parcel.readInt();
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLUser.class.getClassLoader()));
    // readParcelable needs GraphQLPageInfo's class loader to resolve the class named in the
    // parcel; a null pageInfo written on the other side reads back as null.
    this.pageInfo = (GraphQLPageInfo) parcel.readParcelable(GraphQLPageInfo.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(this.count);
    parcel.writeList(this.nodes);
    // Written last, after the list, so the reader's sequence stays int, list, parcelable; flags
    // are passed on to the nested object.
    parcel.writeParcelable(this.pageInfo, flags);
  }

  public static final Parcelable.Creator<GraphQLFriendsWhoRecentlyUsedAppConnection> CREATOR = new Parcelable.Creator<GraphQLFriendsWhoRecentlyUsedAppConnection>() {
    @Override
    public final GraphQLFriendsWhoRecentlyUsedAppConnection createFromParcel(Parcel parcel) {
      return new GraphQLFriendsWhoRecentlyUsedAppConnection(parcel);
    }

    @Override
    public final GraphQLFriendsWhoRecentlyUsedAppConnection[] newArray(int size) {
      return new GraphQLFriendsWhoRecentlyUsedAppConnection[size];
    }
  };
}
