/*
 * Immutable, parcelable list of friend lists bound to the nodes JSON key. Parcelling is a single
 * writeList, read back by readArrayList with the friend list class's loader and wrapped as an
 * immutable list.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

public abstract class GeneratedGraphQLFriendListsConnection implements Parcelable {
  public static final Parcelable.Creator<GraphQLFriendListsConnection> CREATOR = new Parcelable.Creator<GraphQLFriendListsConnection>() {
    public GraphQLFriendListsConnection createFromParcel(Parcel source) {
      return new GraphQLFriendListsConnection(source);
    }

    public GraphQLFriendListsConnection[] newArray(int size) {
      return new GraphQLFriendListsConnection[size];
    }
  };

  @JsonProperty("nodes")
  public final ImmutableList<GraphQLFriendList> nodes;

  public GeneratedGraphQLFriendListsConnection() {
    // A default instance holds null nodes rather than an empty list, so callers have to check
    // before iterating.
    this.nodes = null;
  }

  protected GeneratedGraphQLFriendListsConnection(Parcel parcel) {
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLFriendList.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeList(nodes);
  }
}
