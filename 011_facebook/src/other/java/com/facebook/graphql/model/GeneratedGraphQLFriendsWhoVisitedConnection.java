/*
 * Holds a friends-who-visited count and the user nodes and moves them through an Android Parcel as
 * an int followed by a list. The parcel constructor reads them in that order, and the no-arg
 * constructor leaves zero and null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

public abstract class GeneratedGraphQLFriendsWhoVisitedConnection implements Parcelable {
  @JsonProperty("count")
  public final int count;

  @JsonProperty("nodes")
  public final ImmutableList<GraphQLUser> nodes;

  public GeneratedGraphQLFriendsWhoVisitedConnection() {
    this.count = 0;
    this.nodes = null;
  }

  protected GeneratedGraphQLFriendsWhoVisitedConnection(Parcel parcel) {
    // The count comes off the parcel before the list; it is stored as written, so a count of 12
    // with three nodes is restored as 12 and three.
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
    // writeList accepts a null list, so an empty default instance can still be parceled.
    parcel.writeList(this.nodes);
  }

  public static final Parcelable.Creator<GraphQLFriendsWhoVisitedConnection> CREATOR = new Parcelable.Creator<GraphQLFriendsWhoVisitedConnection>() {
    @Override
    public final GraphQLFriendsWhoVisitedConnection createFromParcel(Parcel parcel) {
      return new GraphQLFriendsWhoVisitedConnection(parcel);
    }

    @Override
    public final GraphQLFriendsWhoVisitedConnection[] newArray(int size) {
      return new GraphQLFriendsWhoVisitedConnection[size];
    }
  };
}
