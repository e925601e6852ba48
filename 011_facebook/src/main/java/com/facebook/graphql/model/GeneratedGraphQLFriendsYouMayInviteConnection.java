/*
 * Holds a friends-you-may-invite count and the user nodes and moves both through an Android
 * Parcel. The count travels first and the list second, and the parcel constructor depends on that
 * order.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

public abstract class GeneratedGraphQLFriendsYouMayInviteConnection implements Parcelable {
  @JsonProperty("count")
  public final int count;

  @JsonProperty("nodes")
  public final ImmutableList<GraphQLUser> nodes;

  public GeneratedGraphQLFriendsYouMayInviteConnection() {
    this.count = 0;
    this.nodes = null;
  }

  protected GeneratedGraphQLFriendsYouMayInviteConnection(Parcel parcel) {
    // count is read first because writeToParcel writes it first; it is kept as written and is not
    // checked against the size of nodes.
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
    // Lists go through writeList, which records each element with its class, so the reader must
    // supply GraphQLUser's loader to rebuild them.
    parcel.writeList(this.nodes);
  }

  public static final Parcelable.Creator<GraphQLFriendsYouMayInviteConnection> CREATOR = new Parcelable.Creator<GraphQLFriendsYouMayInviteConnection>() {
    @Override
    public final GraphQLFriendsYouMayInviteConnection createFromParcel(Parcel parcel) {
      return new GraphQLFriendsYouMayInviteConnection(parcel);
    }

    @Override
    public final GraphQLFriendsYouMayInviteConnection[] newArray(int size) {
      return new GraphQLFriendsYouMayInviteConnection[size];
    }
  };
}
