/*
 * Holds a friends-who-like count together with the user nodes and round-trips both through a
 * Parcel. writeToParcel emits the count and then the list, and the parcel constructor reads them
 * back in that same order.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

public abstract class GeneratedGraphQLFriendsWhoLikeConnection implements Parcelable {
  @JsonProperty("count")
  public final int count;

  @JsonProperty("nodes")
  public final ImmutableList<GraphQLUser> nodes;

  public GeneratedGraphQLFriendsWhoLikeConnection() {
    this.count = 0;
    this.nodes = null;
  }

  /**
   * The int must be read before the list, or list bytes would be taken as the count. count is
   * stored on its own rather than taken from nodes, so a count of 5 with two nodes comes back as 5
   * and two.
   */
  protected GeneratedGraphQLFriendsWhoLikeConnection(Parcel parcel) {
    this.count = parcel.readInt();
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLUser.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(this.count);
    parcel.writeList(this.nodes);
  }

  public static final Parcelable.Creator<GraphQLFriendsWhoLikeConnection> CREATOR = new Parcelable.Creator<GraphQLFriendsWhoLikeConnection>() {
    @Override
    public final GraphQLFriendsWhoLikeConnection createFromParcel(Parcel parcel) {
      return new GraphQLFriendsWhoLikeConnection(parcel);
    }

    @Override
    public final GraphQLFriendsWhoLikeConnection[] newArray(int size) {
      return new GraphQLFriendsWhoLikeConnection[size];
    }
  };
}
