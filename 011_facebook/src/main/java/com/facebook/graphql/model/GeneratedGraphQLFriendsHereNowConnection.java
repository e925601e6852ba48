/*
 * Carries the user nodes of a friends-here-now connection and moves them across Android parcels.
 * The no-arg constructor leaves nodes null, while the parcel constructor rebuilds an immutable
 * list from the single list that writeToParcel stored.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

public abstract class GeneratedGraphQLFriendsHereNowConnection implements Parcelable {
  @JsonProperty("nodes")
  public final ImmutableList<GraphQLUser> nodes;

  public GeneratedGraphQLFriendsHereNowConnection() {
    this.nodes = null;
  }

  /**
   * Reads the one list written by writeToParcel, using GraphQLUser's class loader so each parceled
   * user can be recreated as that type.
   */
  protected GeneratedGraphQLFriendsHereNowConnection(Parcel parcel) {
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLUser.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeList(this.nodes);
  }

  /**
   * createFromParcel passes the parcel to the concrete type's parcel constructor; newArray only
   * allocates an array of null slots.
   */
  public static final Parcelable.Creator<GraphQLFriendsHereNowConnection> CREATOR = new Parcelable.Creator<GraphQLFriendsHereNowConnection>() {
    @Override
    public final GraphQLFriendsHereNowConnection createFromParcel(Parcel parcel) {
      return new GraphQLFriendsHereNowConnection(parcel);
    }

    @Override
    public final GraphQLFriendsHereNowConnection[] newArray(int size) {
      return new GraphQLFriendsHereNowConnection[size];
    }
  };
}
